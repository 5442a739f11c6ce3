/*
 * After the view is created, it searches the layout for the web view and a determinate progress
 * bar. It then installs clients that forward page events to an optional WebViewListener and to
 * overridable hooks, and loads any address given earlier. The url field buffers that address, so
 * setUrl or loadUrl may be called before or after onViewCreated. Resume, pause and hidden changes
 * are folded into onVisibilityChanged, and the web view is destroyed together with the fragment's
 * view.
 */
package com.valrivel.lib_web.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.valrivel.lib_base.base.BaseFragment;

import app.core.widget.status.StatusView;
import app.lib.web.listener.WebViewListener;
import app.module.web.client.impl.DefaultWebClient;

import java.util.function.Predicate;

/**
 * 承载 X5WebView 的 Fragment。子类布局中的 X5WebView 与（可选的）横向 ProgressBar 在
 * onViewCreated 中找到；地址由 setUrl / loadUrl 给出，参数 "pullRefresh"（默认 true）决定能否下拉刷新。
 * 可见性变化（恢复、暂停、隐藏）经 onVisibilityChanged 通知子类
 */
public class X5WebFragment extends BaseFragment {
    /**
     * Null until onViewCreated. The layout must contain an X5WebView, because initWebView uses
     * this field without a null check.
     */
    public X5WebView webView;
    /**
     * Last requested address, kept so that an address given before the view exists is loaded in
     * onViewCreated.
     */
    private String url;
    /**
     * Optional receiver of progress, title and page events. When it is set, it also decides URL
     * overriding in place of handleUri.
     */
    private WebViewListener webViewListener;
    /**
     * Created in initWebView unless setWebClient supplied one first.
     */
    private DefaultWebClient webClient;
    /**
     * Null when the layout has no determinate ProgressBar.
     */
    private ProgressView progressView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Takes the first X5WebView in a depth-first search of the layout, since the predicate
        // accepts any.
        webView = find(view, X5WebView.class, web -> true);
        // 横向的进度条（居中转圈的加载提示不算）
        ProgressBar bar = find(view, ProgressBar.class, progress -> !progress.isIndeterminate());
        progressView = bar == null ? null : new ProgressView(bar);
        // Clients are installed before the first load so that load's events are seen.
        initWebView();
        if (url != null) {
            loadUrl(url);
        }
    }

    /**
     * 设置网页的 WebViewClient / WebChromeClient，子类在此前后做自己的设置
     */
    public void initWebView() {
        if (webClient == null) {
            webClient = new DefaultWebClient();
        }
        // Page callbacks go through PageEvents, and load errors go to onPageError.
        webClient.setListener(new PageEvents(), this::onPageError);
        webView.setWebViewClient(webClient);
        // Progress and title also come straight from the chrome client to webViewListener. Nothing
        // happens while no listener is set.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (webViewListener != null) {
                    webViewListener.onProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (webViewListener != null) {
                    webViewListener.onReceivedTitle(title);
                }
            }
        });
    }

    public void setWebViewListener(WebViewListener listener) {
        this.webViewListener = listener;
    }

    /**
     * Takes effect only if called before initWebView runs. A later call just replaces the field.
     */
    public void setWebClient(DefaultWebClient client) {
        this.webClient = client;
    }

    public ProgressView getProgressView() {
        return progressView;
    }

    /**
     * A new object is built on each call. pullRefresh is true when there are no arguments or the
     * key is absent; arguments holding pullRefresh=false give false.
     */
    public WebConfig getWebConfig() {
        return new WebConfig(getArguments() == null || getArguments().getBoolean("pullRefresh", true));
    }

    /**
     * Same effect as loadUrl: it stores the address and loads it at once only if the view already
     * exists.
     */
    public void setUrl(String url) {
        this.url = url;
        if (webView != null) {
            loadUrl(url);
        }
    }

    /**
     * Before the view exists, only the address is stored, and onViewCreated loads it later.
     */
    public void loadUrl(String url) {
        this.url = url;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * 网页加载完毕
     */
    public void onPageLoaded() {
    }

    /**
     * 加载出错：有状态页时显示错误页，点击重新加载
     */
    public void onPageError() {
        // Only a subclass that implements StatusView and has a status layout gets an error page.
        // Tapping it reloads the web view.
        if (this instanceof StatusView && ((StatusView) this).getStatusLayout() != null) {
            ((StatusView) this).getStatusLayout().showError(v -> webView.reload());
        }
    }

    @Override
    public void showContent() {
        // Does nothing unless the subclass is a StatusView with a status layout.
        if (this instanceof StatusView && ((StatusView) this).getStatusLayout() != null) {
            ((StatusView) this).getStatusLayout().showContent();
        }
    }

    /**
     * 页面对用户可见（true）或不可见
     */
    public void onVisibilityChanged(boolean isVisibleToUser) {
    }

    /**
     * 网页要打开的地址；返回 true 时由原生处理
     */
    public boolean handleUri(Uri uri) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment that resumes stays invisible, so no true is sent. onHiddenChanged
        // reports it once it is shown.
        if (!isHidden()) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause reports false even when the fragment is already hidden, so the hook may receive
        // false twice in a row.
        onVisibilityChanged(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown maps to true and hidden to false, reported whether or not the fragment is resumed.
        onVisibilityChanged(!hidden);
    }

    @Override
    public void onDestroyView() {
        // Null if onViewCreated never ran.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Pre-order depth-first search that returns the first view of the type accepted by the
     * predicate, or null. For example, a ProgressBar nested in an earlier FrameLayout wins over
     * one in a later sibling.
     */
    private static <T extends View> T find(View view, Class<T> type, Predicate<T> accept) {
        if (type.isInstance(view) && accept.test(type.cast(view))) {
            return type.cast(view);
        }
        // The search never descends into a WebView's children, so views inside the page view are
        // not picked up.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof WebView) && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, accept);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** 加载过程转给子类的监听，加载完毕时调用 onPageLoaded */
    private class PageEvents implements WebViewListener {
        @Override
        public void onProgress(int newProgress) {
            if (webViewListener != null) {
                webViewListener.onProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(String title) {
            if (webViewListener != null) {
                webViewListener.onReceivedTitle(title);
            }
        }

        @Override
        public boolean shouldOverrideUrl(Uri uri) {
            // When a listener is set, it alone decides. handleUri is consulted only when there is
            // none.
            return webViewListener != null ? webViewListener.shouldOverrideUrl(uri) : handleUri(uri);
        }

        @Override
        public void onPageStart(int progress) {
            if (webViewListener != null) {
                webViewListener.onPageStart(progress);
            }
        }

        @Override
        public void onPageFinish() {
            if (webViewListener != null) {
                webViewListener.onPageFinish();
            }
            // The hook runs after the listener, and it runs even when no listener is set.
            onPageLoaded();
        }

        @Override
        public boolean isLoadingEnabled() {
            // Without a listener, loading is reported as disabled.
            return webViewListener != null && webViewListener.isLoadingEnabled();
        }
    }

    /**
     * 加载进度条；setEnabled(false) 后不再显示
     */
    public static class ProgressView {
        private final ProgressBar bar;
        /**
         * While false, show is ignored, but dismiss still hides the bar.
         */
        private boolean enabled = true;

        ProgressView(ProgressBar bar) {
            this.bar = bar;
        }

        /**
         * Each call shows the bar again, so a show after dismiss makes it visible while enabled.
         */
        public void show(int progress) {
            if (enabled) {
                bar.setProgress(progress);
                bar.setVisibility(View.VISIBLE);
            }
        }

        public void dismiss() {
            bar.setVisibility(View.GONE);
        }

        /**
         * Disabling hides the bar at once. Enabling does not show it until the next show call.
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            if (!enabled) {
                dismiss();
            }
        }
    }

    /** 网页设置 */
    public static class WebConfig {
        /**
         * Read once from the arguments when getWebConfig builds this object.
         */
        private final boolean pullRefresh;

        WebConfig(boolean pullRefresh) {
            this.pullRefresh = pullRefresh;
        }

        public boolean isPullRefresh() {
            return pullRefresh;
        }
    }
}
