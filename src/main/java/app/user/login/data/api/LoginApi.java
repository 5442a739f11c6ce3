package app.user.login.data.api;

import com.solrino.login.bean.LoginResultBean;
import com.solrino.login.bean.UserRoleInfo;
import com.valrivel.lib_base.bean.SelectAreaDomainBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录与账号域名查询
 */
public interface LoginApi {

    /**
     * 账号所在区域的域名（中心服务）
     */
    @Headers("Domain-Name: center_url")
    @GET("/gw/ucsapi/area/domain/account")
    Observable<SelectAreaDomainBean> getDomainByAccount(@Query("account") String account);

    /**
     * 微信 unionId 对应账号所在区域的域名（中心服务）
     */
    @Headers("Domain-Name: center_url")
    @GET("/gw/ucsapi/area/domain/weixin")
    Observable<SelectAreaDomainBean> getDomainByUnionId(@Query("unionId") String unionId);

    @FormUrlEncoded
    @Headers("Domain-Name: portal_url")
    @POST("/gw/ucsapi/sso/api/v1/login")
    Observable<LoginResultBean> login(@Field("account") String account, @Field("username") String userName,
                                      @Field("password") String password, @Field("idToken") String idToken);

    @FormUrlEncoded
    @Headers("Domain-Name: portal_url")
    @POST("/gw/ucsapi/sso/api/v1/user/roles")
    Observable<UserRoleInfo> getUserRole(@Field("username") String userName, @Field("password") String password);

    @Headers("Domain-Name: portal_url")
    @GET("/gw/ucsapi/sso/api/v1/user/roles/weixin")
    Observable<UserRoleInfo> getWeixinUserRole(@Query("token") String token, @Query("openId") String openId);

    @FormUrlEncoded
    @Headers("Domain-Name: portal_url")
    @POST("/gw/ucsapi/sso/api/v1/login/weixin")
    Observable<LoginResultBean> bindWeixinAccount(@Field("username") String userName, @Field("weixinToken") String weixinToken,
                                                  @Field("idToken") String idToken);
}
