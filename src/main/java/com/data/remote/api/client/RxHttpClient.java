/*
 * A lazily created singleton that exposes the platform endpoint as an RxJava Observable through a
 * Retrofit proxy.
 */
package com.data.remote.api.client;

import com.android.lib_bizpop.entry.PlatformEntry;

import app.base.network.retrofit.RetrofitHelper;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * 业务弹窗模块的平台接口
 */
public class RxHttpClient {
    /**
     * volatile makes the double-checked locking below publish a fully built instance, and the
     * second null check stops two threads from both constructing one.
     */
    private static volatile RxHttpClient instance;

    /**
     * The Retrofit proxy is created once, together with the instance.
     */
    private final Api api = RetrofitHelper.create(Api.class);

    public static RxHttpClient getInstance() {
        if (instance == null) {
            synchronized (RxHttpClient.class) {
                if (instance == null) {
                    instance = new RxHttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * 平台信息
     */
    public Observable<PlatformEntry> getPlatform() {
        return api.getPlatform();
    }

    interface Api {
        @Headers("Domain-Name: center_url")
        @GET("/bizpop/api/v1/platform")
        Observable<PlatformEntry> getPlatform();
    }
}
