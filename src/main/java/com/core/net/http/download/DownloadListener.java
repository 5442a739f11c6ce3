/*
 * Lifecycle callbacks for a single download; DownloadManager posts every callback except
 * onStartDownload through a main-thread Handler.
 */
package com.core.net.http.download;

/**
 * 下载进度回调，在主线程调用
 */
public interface DownloadListener {
    void onStartDownload();

    void onProgress(long currentProgress, long maxProgress);

    void onFail(String error);

    void onPauseDownload();

    void onCancelDownload();

    void onFinishDownload(String path);
}
