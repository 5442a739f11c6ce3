/*
 * Declares the parent-side audit requests used by AuditRepo: the same reminder POST as the teacher
 * interface and a GET of the parent's audit data, both authorized by the caller's token.
 */
package app.api;

import com.solrino.module_main.bean.AuditDataBean;
import com.valrivel.lib_base.bean.BaseRequestBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ParentAuditApi {
    @Headers({
            "Domain-Name: portal_url",
            "Content-Type: application/x-www-form-urlencoded"
    })
    @POST("/gw/ucsapi/sch/util_audit/remind")
    Observable<BaseRequestBean<String>> remindAudit(
            @Header("Authorization") String token
    );

    /**
     * Returns the same AuditDataBean wrapper as the teacher endpoint, so both parse into the same
     * types.
     */
    @GET("/gw/ucsapi/sch/student/parent/audit")
    @Headers({
            "Domain-Name: portal_url",
            "Content-Type: application/json"
    })
    Observable<BaseRequestBean<AuditDataBean>> getParentAudit(
            @Header("Authorization") String token
    );
}
