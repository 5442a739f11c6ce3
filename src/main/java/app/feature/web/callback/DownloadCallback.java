/*
 * Forwards native download events to the page by calling its JS functions, passing the URL first
 * so the page can tell concurrent downloads apart.
 */
package app.feature.web.callback;

import com.solrino.module_web.bridge.UxinJsCore;

/**
 * 下载进度与结果告诉页面：onUxDownloadProgress(url, percent)、onUxDownloadComplete(url, path)、
 * onUxDownloadError(url, message)、onUxDownloadPause(url)
 */
public class DownloadCallback {
    /**
     * Events are sent through this bridge's current webView, looked up on every call.
     */
    private final UxinJsCore jsCore;

    public DownloadCallback(UxinJsCore jsCore) {
        this.jsCore = jsCore;
    }

    /**
     * percent is a whole number from 0 to 100 as computed by the downloader.
     */
    public void onProgress(String url, int percent) {
        call("onUxDownloadProgress", url, percent);
    }

    public void onComplete(String url, String path) {
        call("onUxDownloadComplete", url, path);
    }

    public void onError(String url, String message) {
        call("onUxDownloadError", url, message);
    }

    public void onPause(String url) {
        call("onUxDownloadPause", url);
    }

    private void call(String function, Object... args) {
        // When the bridge has no web view, such as after the page is gone, the event is dropped
        // silently.
        if (jsCore.webView != null) {
            jsCore.webView.callJsFunction(function, args);
        }
    }
}
