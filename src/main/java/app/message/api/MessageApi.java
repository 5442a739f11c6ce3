/*
 * Retrofit declaration of the message center list request; each call returns an RxJava Observable
 * of the wrapped entity list.
 */
package app.message.api;

import com.valrivel.lib_base.bean.BaseRequestBean;

import app.core.data.entity.MessageEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MessageApi {



    /**
     * 分类获取消息中心列表
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/mcsapi/mcs/user/msg/page/v1")
    Observable<BaseRequestBean<List<MessageEntity>>> getMessageList(@Header("Authorization") String  Authorization, @Query("msgType") String  msgType, @Query("size") int size);
}
