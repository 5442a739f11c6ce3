/*
 * X5 WebViewClient that forwards navigation, page start and page finish to a WebViewListener, and
 * runs a separate error action on load errors. setListener sets both together.
 */
package app.module.web.client.impl;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.lib.web.listener.WebViewListener;

/**
 * 把加载过程交给 WebViewListener；http(s) 以外的地址（应用 scheme）先给它处理
 */
public class DefaultWebClient extends WebViewClient {
    private WebViewListener listener;
    private Runnable onError;

    /**
     * Passing null for either one clears it, and the matching events then do nothing beyond the
     * base class.
     */
    public void setListener(WebViewListener listener, Runnable onError) {
        this.listener = listener;
        this.onError = onError;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With no listener, returning false lets the WebView load every URL itself; otherwise the
        // listener's answer decides.
        return listener != null && listener.shouldOverrideUrl(Uri.parse(url));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            // Passes along the view's progress at the moment the page starts.
            listener.onPageStart(view.getProgress());
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinish();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (onError != null) {
            // Runs on every error reported through this overload, whatever the error code.
            onError.run();
        }
    }
}
