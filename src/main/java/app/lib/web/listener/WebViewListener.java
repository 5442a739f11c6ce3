/*
 * Callbacks a web client fires as a page starts, makes progress, gets a title, finishes or
 * navigates.
 */
package app.lib.web.listener;

import android.net.Uri;

/**
 * 网页加载过程的回调
 */
public interface WebViewListener {

    void onProgress(int newProgress);

    void onReceivedTitle(String title);

    /**
     * true 时地址由原生处理，网页不再打开它
     */
    boolean shouldOverrideUrl(Uri uri);

    void onPageStart(int progress);

    void onPageFinish();

    /**
     * 是否显示加载进度
     */
    boolean isLoadingEnabled();
}
