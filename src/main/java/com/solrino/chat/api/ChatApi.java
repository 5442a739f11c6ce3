/*
 * Retrofit declarations for one-to-one chat: sending a message as form fields, fetching history
 * and unread messages, uploading a file body, and downloading from an absolute URL. Every call
 * except download takes the Authorization value explicitly and carries a Domain-Name header.
 */
package com.solrino.chat.api;

import com.solrino.chat.bean.ChatMsgItem;
import com.valrivel.lib_base.bean.BaseRequestBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 单聊：发送、聊天记录、新消息，语音与图片文件的上传下载
 */
public interface ChatApi {

    /**
     * Text, picture and voice messages share this one form, and Retrofit leaves out fields passed
     * as null.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: portal_url")
    @POST("/gw/imsapi/chat/v1/send")
    Observable<BaseRequestBean<ChatMsgItem>> send(@Header("Authorization") String authorization,
            @Field("receiver") String receiver, @Field("msgType") int msgType, @Field("text") String text,
            @Field("picPath") String picPath, @Field("audioPath") String audioPath,
            @Field("audioDuration") long audioDuration);

    /**
     * 与 contact 的全部消息，旧的在前
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/imsapi/chat/v1/history")
    Observable<BaseRequestBean<List<ChatMsgItem>>> getHistory(@Header("Authorization") String authorization,
            @Query("contact") String contact);

    /**
     * 发给当前用户、尚未取走的消息
     */
    @Headers("Domain-Name: portal_url")
    @GET("/gw/imsapi/chat/v1/new")
    Observable<BaseRequestBean<List<ChatMsgItem>>> getNewMessages(@Header("Authorization") String authorization);

    /**
     * 上传文件，返回服务器上的相对路径
     */
    @Headers("Domain-Name: portal_url")
    @POST("/appnass/v1/appupload")
    Observable<BaseRequestBean<String>> upload(@Header("Authorization") String authorization,
            @Query("name") String name, @Body RequestBody file);

    @GET
    Observable<ResponseBody> download(@Url String url);
}
