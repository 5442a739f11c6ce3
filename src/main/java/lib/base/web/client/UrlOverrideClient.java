/*
 * Base WebViewClient for the X5 WebView that sends every URL the page tries to open to a subclass,
 * and loads it in place only when the subclass returns false.
 */
package lib.base.web.client;

import android.app.Activity;
import com.tencent.smtt.sdk.WebView;

import app.module.web.client.impl.DefaultWebClient;

/**
 * 网页的 WebViewClient：页面要打开的每个地址先交给子类（shouldOverrideUrl），返回 true 即不在本页打开
 */
public abstract class UrlOverrideClient extends DefaultWebClient {
    public final WebView webView;
    public final Activity activity;

    public UrlOverrideClient(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    public abstract boolean shouldOverrideUrl(String url);

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Overrides only the String overload, so the subclass decides for any navigation that
        // arrives through this callback.
        return shouldOverrideUrl(url);
    }
}
