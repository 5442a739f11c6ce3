package app.base.core.sdk.manager;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * 第三方 SDK 的初始化与释放
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * 释放上一个用户留下的图片内存缓存
     */
    public void release(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * 初始化图片加载（Glide），与 release 对应；debug 不改变什么
     */
    public void init(Context context, boolean debug) {
        Glide.get(context);
    }
}
