package app.notify.api;

import com.solrino.module_notify.bean.MouldContentBean;
import com.solrino.module_notify.bean.MouldTypeBean;
import com.solrino.module_notify.bean.NotifyBean;
import com.solrino.module_notify.bean.NotifyReceiverBean;
import com.solrino.module_notify.bean.PublishResultBean;

import lib.net.http.response.BaseResponse;

import com.valrivel.lib_base.bean.UploadSignBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @description :回调通知
 */
public interface NotifyApi {

    /**
     * 分类获取回调通知列表
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/mcsapi/mcs/user/msg/page/v1")
    Observable<NotifyBean> getNotifyPage(@Header("Authorization") String Authorization, @Query("page") String page, @Query("msgType") String msgType);

    /**
     * 回调通知标记已读
     */
    @Headers("Domain-Name: portal_url")
    @POST("/gw/mcsapi/mcs/user/read/v1")
    Observable<BaseResponse> markNotifyRead(@Header("Authorization") String Authorization, @Query("id") String msgId);


    /**
     * 获取已读用户列表
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/mcsapi/mcs/sent/read/user/v1")
    Observable<NotifyReceiverBean> getNotifyReceivers(@Header("Authorization") String Authorization, @QueryMap Map<String, String> params);

    /**
     * @description 获取模板分类
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/mcsapi/mcs/tpl/type/v1")
    Observable<MouldTypeBean> getMouldTypes(@Query("usertype") String usertype);

    /**
     * @description 获取模板内容
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/mcsapi/mcs/tpl/v1")
    Observable<MouldContentBean> getMouldContents(@Query("pid") String pid,@Query("page")  String page);


    /**
     * @description 发布消息通知
     */
    @Headers("Domain-Name: portal_url")
    @POST("/gw/mcsapi/mcs/message/v1")
    Observable<PublishResultBean> publishNotify(@HeaderMap Map<String,String> headers,@QueryMap Map<String,String> params);

    /**
     * @description 文件下载签名（请求头 timestamp、rcode、appId、app）
     */
    @Headers("Domain-Name: portal_url")
    @GET("/appnass/v1/sign/download")
    Observable<UploadSignBean> getDownloadSign(@HeaderMap Map<String, String> headers);

    /**
     * @description 文件上传签名（请求头同下载签名）
     */
    @Headers("Domain-Name: portal_url")
    @GET("/appnass/v1/sign/upload")
    Observable<UploadSignBean> getUploadSign(@HeaderMap Map<String, String> headers);
}
