package com.solrino.module_web.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solrino.module_web.R;
import com.solrino.module_web.bridge.UxinJsCore;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_web.view.X5WebFragment;
import com.valrivel.lib_web.view.X5WebView;
import com.valrivel.lib_widget.statuslayout.PageStatusLayout;

import app.navigation.SchemeRouter;
import app.lib.web.callback.PageCallback;
import app.lib.web.listener.WebViewListener;
import app.lib.web.trace.RenderTracer;
import app.core.widget.status.StatusView;
import app.module.web.bridge.JsBridge;
import app.module.web.client.impl.DefaultPageCallback;
import app.module.web.client.impl.DefaultWebClient;
import app.module.web.event.WindowMessage;
import app.module.web.window.WindowController;
import app.feature.web.contract.IWindowController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * webview基础，子类也可扩展
 */
public class BaseWebFragment extends X5WebFragment implements StatusView {
    /**
     * The view fields stay null until onCreateView runs. jsBridge, jsCore and windowId stay null
     * until initWebView runs.
     */
    public SmartRefreshLayout refreshLayout;
    public View errorLayout;
    public View loadingLayout;
    public PageStatusLayout statusLayout;
    public PageCallback callback;
    public JsBridge jsBridge;
    public String windowId;
    public UxinJsCore jsCore;

    /**
     * Returns the field as it is, so the result is null until initWebView has created the bridge.
     */
    public static JsBridge bridgeOf(BaseWebFragment fragment) {
        return fragment.jsBridge;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the returned view is attached by whoever called
        // onCreateView.
        View currentView = inflater.inflate(R.layout.web_fragment_web_view, container, false);
        statusLayout = currentView.findViewById(R.id.web_load_status);
        refreshLayout = currentView.findViewById(R.id.web_smart_refresh);
        // The refresh handler uses jsBridge without a null check, so it relies on initWebView
        // having run before any pull.
        refreshLayout.setOnRefreshListener(layout -> {
            jsBridge.reload();
            refreshLayout.finishRefresh();
        });
        errorLayout = currentView.findViewById(R.id.webview_error_layout);
        loadingLayout = currentView.findViewById(R.id.web_start_loading);
        return currentView;
    }

    /**
     * Calls made before the bridge exists are dropped without an error.
     */
    public void callJsFunction(String function, Object... args) {
        if (getJsBridge() != null) {
            getJsBridge().callJsFunction(function, args);
        }
    }

    public void showLoadingLayout() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    public WebViewListener webViewListener = new WebViewListener() {
        @Override
        public void onProgress(int newProgress) {
            // Any progress report hides the progress view; only onPageStart shows it again.
            if (getProgressView() != null) {
                getProgressView().dismiss();
            }

            PageCallback callback = getCallback();
            if (callback != null && callback.isEnabled()) {
                callback.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(String title) {
        }

        @Override
        public boolean shouldOverrideUrl(Uri uri) {
            return BaseWebFragment.this.handleUri(uri);
        }

        /**
         * 开始渲染页面
         */
        @Override
        public void onPageStart(int progress) {
            RenderTracer.getInstance().log("开始渲染页面-" + progress);
            if (getProgressView() != null) {
                getProgressView().show(progress);
            }
        }

        /**
         * 渲染完毕关闭提示
         */
        @Override
        public void onPageFinish() {
            if (getProgressView() != null) {
                getProgressView().dismiss();
            }
            RenderTracer.getInstance().finish();
        }

        @Override
        public boolean isLoadingEnabled() {
            // True only when a callback is set and reports itself enabled.
            PageCallback callback = getCallback();
            if (callback != null && callback.isEnabled()) {
                return true;
            }
            return false;
        }
    };

    public JsBridge getJsBridge() {
        return jsBridge;
    }

    /**
     * Order matters here. The bridge is created before initJsCore, which hands it to jsCore. The
     * window id set here replaces any id set earlier. errorLayout and refreshLayout, passed to
     * setup, are only assigned in onCreateView, so they are null if this runs first.
     */
    @Override
    public void initWebView() {
        //默认getWindowId
        setWindowId(String.valueOf(System.currentTimeMillis()));
        jsBridge = new JsBridge(webView);
        initJsCore(getActivity(), webView);
        // 监听WebView的事件
        setWebViewListener(webViewListener);
        super.initWebView();
        // Always replaces the callback, so one passed to setCallback before initWebView is
        // discarded.
        setCallback(new DefaultPageCallback(jsBridge));
        PageCallback callback = getCallback();
        if (callback != null && callback.isEnabled()) {
            callback.setup(errorLayout, refreshLayout, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The client is set before super.onViewCreated(), so it is already in place during that
        // call.
        setWebClient(new DefaultWebClient());
        super.onViewCreated(view, savedInstanceState);
        // refreshLayout is used without a check; it is non-null only because onCreateView assigned
        // it.
        if (getWebConfig() != null && getWebConfig().isPullRefresh()) {
            refreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public void loadUrl(String url) {
        // The status layout is reset before every load, so each URL starts from the reset state.
        if (this.getStatusLayout() != null) {
            getStatusLayout().showContent();
        }
        super.loadUrl(url);
    }

    @Override
    public void onPageLoaded() {
        super.onPageLoaded();
        // Skipped once the fragment is no longer attached to a context.
        if (getContext() != null) {
            showContent();
        }
    }

    public void setWindowId(String windowId) {
        this.windowId = windowId;
    }

    public String getWindowId() {
        return windowId;
    }

    private void initJsCore(Activity activity, X5WebView x5WebView) {
        // 把Native代码注入JS中，使JS可以调用到Native的方法
        jsCore = new UxinJsCore(activity);
        getLifecycle().addObserver(jsCore);
        // Page scripts reach jsCore under the global name "UxinJsCore"; renaming it breaks every
        // script using that name.
        x5WebView.addJavascriptInterface(jsCore, "UxinJsCore");
        jsCore.setWebView(jsBridge);
        jsCore.setWindowController(new WindowController() {

            @Override
            public String getWindowId() {
                return BaseWebFragment.this.getWindowId();
            }

            @Override
            public void sendWindowMessage(String source, String data) {
                // Posts on the shared bus stamped with this fragment's window id. Every subscribed
                // fragment receives it and filters by target.
                LiveBus.get(WindowMessage.class).post(new WindowMessage(source, BaseWebFragment.this.getWindowId(), data));
            }

            @Override
            public void onTitleChanged(String title) {

            }

            @Override
            public void onUrlChanged(String url) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onFullScreenChanged(boolean isFullScreen) {

            }

            @Override
            public void onBackEnabledChanged(boolean canGoBack) {

            }

            @Override
            public void onShareRequested(String data) {

            }

            @Override
            public void onRefreshEnabledChanged(boolean enable) {

            }

            @Override
            public void onPageError(String error) {
            }

            @Override
            public void onStateSaved(Bundle data) {
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onBackPressed() {
            }

            // 页面对窗口的控制交给承载它的网页窗口（BaseWebActivity）；主页标签里没有窗口，不做处理
            @Override
            public void closeWindow() {
                if (host() != null) {
                    host().closeWindow();
                }
            }

            @Override
            public void showMoreView(Bundle args) {
                if (host() != null) {
                    host().showMoreView(args);
                }
            }

            @Override
            public void setHeaderText(String text) {
                if (host() != null) {
                    host().setHeaderText(text);
                }
            }

            @Override
            public void setVideoDisplay(boolean show) {
                if (host() != null) {
                    host().setVideoDisplay(show);
                }
            }

            @Override
            public void playVideo(String json) {
                if (host() != null) {
                    host().playVideo(json);
                }
            }

            @Override
            public void needDirectReturn() {
                if (host() != null) {
                    host().needDirectReturn();
                }
            }

            @Override
            public void setStatusBarColor(String color) {
                if (host() != null) {
                    host().setStatusBarColor(color);
                }
            }

            @Override
            public void setHeaderVisible(boolean visible) {
                if (host() != null) {
                    host().setHeaderVisible(visible);
                }
            }

            @Override
            public void setProgressBarVisible(boolean visible) {
                if (getProgressView() != null) {
                    getProgressView().setEnabled(visible);
                }
            }

            @Override
            public void playAudio(String json) {
                if (host() != null) {
                    host().playAudio(json);
                }
            }

            @Override
            public void setPhysicalReturnEnabled(boolean enabled) {
                if (host() != null) {
                    host().setPhysicalReturnEnabled(enabled);
                }
            }
        });
    }

    /**
     * 承载本页的网页窗口，不是网页窗口时为 null
     */
    private IWindowController host() {
        return getActivity() instanceof IWindowController ? (IWindowController) getActivity() : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeWindowMessages();
    }

    private void observeWindowMessages() {
        LiveBus.get(WindowMessage.class).observe(this, new Observer<WindowMessage>() {
            @Override
            public void onChanged(WindowMessage windowMessage) {
                String sender = windowMessage.getWindowIdSender();
                String target = windowMessage.getWindowIdTarget();
                // TextUtils.equals treats two nulls as equal, so a message whose target is null
                // matches while windowId is still unset.
                if (TextUtils.equals(target, getWindowId())) {
                    // Example: source "a" and message "b" give {"source":"a","message":"b"}.
                    // quote() wraps this in quotes and escapes the inner ones, so the page
                    // receives one string it must parse. A null sender or message leaves that key
                    // out.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("source", sender);
                        object.put("message", windowMessage.getMessage());
                        // 以转义后的JS字符串字面量传入
                        bridgeOf(BaseWebFragment.this).evaluateJs("javascript:onUxWindowMessage(" + JSONObject.quote(object.toString()) + ")");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Visibility reaches the page as page_resume or page_pause with an empty payload. Nothing is
     * sent while no bridge exists.
     */
    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // 通知页面可见性变更
        if (isVisibleToUser) {
            if (getJsBridge() != null) {
                getJsBridge().dispatchEvent("page_resume", "");
            }
        } else {
            if (getJsBridge() != null) {
                getJsBridge().dispatchEvent("page_pause", "");
            }
        }
    }

    @Override
    public boolean handleUri(Uri uri) {
        // The router's result goes back unchanged through shouldOverrideUrl.
        return SchemeRouter.getInstance().route(uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarded to jsCore after the superclass handles it; nothing is forwarded before
        // initWebView creates jsCore.
        super.onActivityResult(requestCode, resultCode, data);
        if (jsCore != null) {
            jsCore.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setCallback(PageCallback callback) {
        this.callback = callback;
    }

    public PageCallback getCallback() {
        return callback;
    }

    @Override
    public PageStatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * 错误页点击重试：重新加载网页
     */
    @Override
    public void refreshData() {
        if (jsBridge != null) {
            jsBridge.reload();
        }
    }
}
