/*
 * Singleton wrapping third-party SDK setup; here only Glide, which init creates on first use and
 * release empties of cached images.
 */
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
     * 初始化（切换用户后重新初始化）：本构建中只有图片加载 Glide 需要
     */
    public void init(Context context, boolean debug) {
        Glide.get(context);
    }

    /**
     * 释放上一个用户留下的图片内存缓存
     */
    public void release(Context context) {
        // Glide requires memory clearing to run on the main thread.
        Glide.get(context).clearMemory();
    }
}
