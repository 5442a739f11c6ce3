/*
 * Retrofit interface that fetches the privacy agreement from whatever full URL the caller passes
 * in.
 */
package app.user.login.data.api;

import com.solrino.login.bean.UserPrivacyEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 隐私协议版本（内容管理系统的固定地址）
 */
public interface PrivacyApi {

    @GET
    Observable<UserPrivacyEntity> getUserPrivacy(@Url String url);
}
