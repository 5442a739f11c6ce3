/*
 * Retrofit declarations for login, roles, profiles, coins and token upkeep; each returns an Rx
 * Observable. The Domain-Name header names the registered base address a call goes to: center_url
 * for the two account-to-area domain lookups, and portal_url, which PortalInitializer registers,
 * for all the others. Form-encoded POSTs send @Field values in the body, GETs send @Query values
 * in the URL, and user-specific calls take the Authorization header as a per-call argument.
 */
package app.user.login.data.api;

import com.solrino.login.bean.LoginResultBean;
import com.solrino.login.bean.UberInfo;
import com.solrino.login.bean.UserRoleInfo;
import com.valrivel.lib_base.bean.BaseUserResponse;
import com.valrivel.lib_base.bean.ChooseRoleBean;
import com.valrivel.lib_base.bean.CoinResult;
import com.valrivel.lib_base.bean.ParentDetailInfo;
import com.valrivel.lib_base.bean.SelectAreaDomainBean;
import com.valrivel.lib_base.bean.StudentDetailInfo;
import com.valrivel.lib_base.bean.TeacherDetailInfo;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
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

    /**
     * Posts the username and password to fetch the user's roles; unlike the WeChat variant, these
     * values travel in the form body rather than the URL.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: portal_url")
    @POST("/gw/ucsapi/sso/api/v1/user/roles")
    Observable<UserRoleInfo> getUserRole(@Field("username") String userName, @Field("password") String password);

    /**
     * The WeChat token and openId go in the query string of a GET request.
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/ucsapi/sso/api/v1/user/roles/weixin")
    Observable<UserRoleInfo> getWeixinUserRole(@Query("token") String token, @Query("openId") String openId);

    /**
     * Posts the username with a WeChat token and an idToken, which is left out when null; the
     * result has the same type as login.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: portal_url")
    @POST("/gw/ucsapi/sso/api/v1/login/weixin")
    Observable<LoginResultBean> bindWeixinAccount(@Field("username") String userName, @Field("weixinToken") String weixinToken,
                                                  @Field("idToken") String idToken);

    /**
     * Student and parent profiles come wrapped in BaseUserResponse, while the teacher profile
     * comes back bare, so callers must unwrap them differently.
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/ucsapi/isch-c/v1/user/student/info")
    Observable<BaseUserResponse<StudentDetailInfo>> getStudentInfo(@Header("Authorization") String authorization);

    @Headers("Domain-Name: portal_url")
    @GET("/gw/ucsapi/isch-c/v1/user/parent/info")
    Observable<BaseUserResponse<ParentDetailInfo>> getParentInfo(@Header("Authorization") String authorization);

    /**
     * Returned unwrapped, unlike the student and parent calls above.
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/ucsapi/isch-c/v1/user/teacher/info")
    Observable<TeacherDetailInfo> getTeacherInfo(@Header("Authorization") String authorization);

    /**
     * 家长账号下的孩子
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/ucsapi/sso/api/v1/user/children")
    Observable<ChooseRoleBean> getChildrenInfo(@Header("Authorization") String authorization);

    /**
     * 今天是否已签到：result 1 为已签到
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/ucsapi/coin/v1/sign/status")
    Observable<CoinResult> hasSign(@Header("Authorization") String authorization);

    /**
     * 优币总数
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/ucsapi/coin/v1/total")
    Observable<List<UberInfo>> getUberInfo(@Header("Authorization") String authorization);

    /**
     * 切换到同一账号下的另一个角色
     */
    @FormUrlEncoded
    @Headers("Domain-Name: portal_url")
    @POST("/gw/ucsapi/sso/api/v1/user/switch")
    Observable<LoginResultBean> switchRole(@Header("Authorization") String authorization, @Field("bizUserName") String bizUserName,
                                           @Field("bizUserType") String bizUserType, @Field("areaId") String areaId);

    /**
     * Needs no Authorization header; the refresh token, sent under the snake_case field name
     * refresh_token, is the only credential.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: portal_url")
    @POST("/gw/ucsapi/sso/api/v1/token/refresh")
    Observable<LoginResultBean> refreshToken(@Field("refresh_token") String refreshToken);

    /**
     * 用保存的 idToken 重新认证
     */
    @FormUrlEncoded
    @Headers("Domain-Name: portal_url")
    @POST("/gw/ucsapi/sso/api/v1/reauth")
    Observable<LoginResultBean> reAuth(@Field("idToken") String idToken);

    /**
     * 提交打卡记录
     */
    @FormUrlEncoded
    @Headers("Domain-Name: portal_url")
    @POST("/gw/ucsapi/coin/v1/dk")
    Observable<ResponseBody> setDkResult(@Header("Authorization") String authorization, @Field("taskId") String taskId,
                                         @Field("type") String type);
}
