/*
 * Declares the RxJava query for the user privacy agreement.
 */
package app.data.remote;

import com.solrino.login.bean.UserPrivacyEntity;

import io.reactivex.Observable;

/**
 * 隐私协议
 */
public interface PrivacyService {

    Observable<UserPrivacyEntity> getUserPrivacy();
}
