/*
 * Single-method contract for the password check; it does not extend BaseApi.
 */
package app.service;

import com.solrino.module_main.bean.CheckPasswordResult;

import io.reactivex.Observable;

public interface PasswordService {
    Observable<CheckPasswordResult> checkPassword();
}
