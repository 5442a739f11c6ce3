/*
 * Declares the teacher-side audit requests against the portal: a POST that sends a reminder and a
 * GET that loads audit data, both sending the caller's token as Authorization.
 */
package app.api;

import com.solrino.module_main.bean.AuditDataBean;
import com.valrivel.lib_base.bean.BaseRequestBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuditApi {
    /**
     * Domain-Name portal_url selects the base URL that repositories register under that key with
     * RetrofitHelper.putDomain.
     */
    @Headers({
            "Domain-Name: portal_url",
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/gw/ucsapi/sch/util_audit/remind")
    Observable<BaseRequestBean<String>> remindAudit(
            @Header("Authorization") String token
    );

    @GET("/gw/ucsapi/sch/util_audit/teacher")
    @Headers({
            "Domain-Name: portal_url",
            "Content-Type: application/json"
    })
    Observable<BaseRequestBean<AuditDataBean>> getTeacherAudit(
            @Header("Authorization") String token
    );
}
