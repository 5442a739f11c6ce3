/*
 * Declares the one GET that calls the portal's password check with the Authorization value
 * PasswordRepo assembles from the cached token type and access token.
 */
package app.api;

import com.solrino.module_main.bean.CheckPasswordResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface PasswordCheckApi {
    @GET("/gw/ucsapi/sso/api/token/password/check")
    @Headers({"Domain-Name: portal_url"})
    Observable<CheckPasswordResult> checkPassword(
            @Header("Authorization") String token
    );
}
