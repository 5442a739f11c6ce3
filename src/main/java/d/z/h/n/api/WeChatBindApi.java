/*
 * Declares the Retrofit endpoints that bind, query and remove a WeChat link for the signed-in
 * account. Each call carries the caller's Authorization header and a Domain-Name header of
 * portal_url, the key the repositories register with RetrofitHelper.putDomain. Bind sends the
 * union id as a query parameter, and the two POST calls return BaseRequestBean.
 */
package d.z.h.n.api;

import com.solrino.module_me.bean.BindStatusBean;
import com.valrivel.lib_base.bean.BaseRequestBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WeChatBindApi {
    @Headers({"Domain-Name: portal_url", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/gw/ucsapi/sso/api/v1/binder/weixin")
    Observable<BaseRequestBean> bindWeChat(@Header("Authorization") String authorization, @Query("unionId") String unionId);

    @GET("/gw/ucsapi/sso/api/v1/binder/state/weixin")
    @Headers({"Domain-Name: portal_url", "Content-Type: application/x-www-form-urlencoded"})
    Observable<BindStatusBean> getBindState(@Header("Authorization") String authorization);

    @Headers({"Domain-Name: portal_url", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/gw/ucsapi/sso/api/v1/unbinder/weixin")
    Observable<BaseRequestBean> unbindWeChat(@Header("Authorization") String authorization);
}
