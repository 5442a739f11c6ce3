/*
 * Native-to-page channel over one X5WebView: it builds JS call strings, runs scripts on the main
 * thread, and filters events by the names the page has registered. bindEvents fills the name set
 * that dispatchEvent checks, so events sent before registration are dropped.
 */
package app.module.web.bridge;

import android.os.Looper;
import android.text.TextUtils;

import com.valrivel.lib_web.view.X5WebView;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.feature.web.contract.IWebView;

/**
 * 原生调用网页：JS 函数、脚本、原生事件（页面用 bindEvents 登记要接收的事件，
 * 事件以 onUxNativeEvent(name, data) 送达）。在主线程执行
 */
public class JsBridge implements IWebView {
    private final X5WebView webView;
    /**
     * Only grows; names are never removed while this bridge exists.
     */
    private final Set<String> events = new HashSet<>();

    public JsBridge(X5WebView webView) {
        this.webView = webView;
    }

    public void reload() {
        webView.reload();
    }

    /**
     * function(args...)：字符串按 JS 字符串字面量传入，数字、布尔原样，null 略去
     */
    @Override
    public void callJsFunction(String function, Object... args) {
        StringBuilder js = new StringBuilder(function).append('(');
        boolean first = true;
        // A null varargs array counts as no arguments.
        for (Object arg : args == null ? new Object[0] : args) {
            if (arg == null) {
                // Skipped nulls shift later arguments left: f("a", null, 3) becomes f("a",3).
                continue;
            }
            if (!first) {
                js.append(',');
            }
            // Other objects go through toString and JSONObject.quote, which escapes quotes and
            // backslashes: the string a"b becomes "a\"b".
            js.append(arg instanceof Number || arg instanceof Boolean ? arg.toString() : JSONObject.quote(arg.toString()));
            first = false;
        }
        evaluateJs(js.append(')').toString());
    }

    /**
     * 执行一段脚本，可带 "javascript:" 前缀
     */
    public void evaluateJs(String js) {
        String script = js.startsWith("javascript:") ? js.substring("javascript:".length()) : js;
        // The script runs directly only on the main looper; calls from other threads post it to
        // the view's queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.post(() -> webView.evaluateJavascript(script, null));
        }
    }

    /**
     * 页面登记过的事件才送达
     */
    public void dispatchEvent(String event, String data) {
        if (events.contains(event)) {
            // A null data argument is dropped, so the page receives onUxNativeEvent(name) with a
            // single argument.
            callJsFunction("onUxNativeEvent", event, data);
        }
    }

    /**
     * 通知页面用户信息已更新
     */
    public void refreshUserInfo() {
        callJsFunction("refreshUserInfo");
    }

    @Override
    public void bindEvents(String events) {
        // For example, "a, b,,c" registers a, b and c; blank entries are skipped and surrounding
        // spaces trimmed.
        for (String event : Arrays.asList(events.split(","))) {
            if (!TextUtils.isEmpty(event.trim())) {
                this.events.add(event.trim());
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        // javascript: URLs are run as script instead of being loaded.
        if (url.startsWith("javascript:")) {
            evaluateJs(url);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.loadUrl(url);
        } else {
            webView.post(() -> webView.loadUrl(url));
        }
    }
}
