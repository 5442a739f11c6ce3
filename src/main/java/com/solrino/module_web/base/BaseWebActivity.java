/*
 * Builds a web window around a BaseWebFragment and serves as the IWindowController that the page
 * drives. onCreate applies the intent's title, header and screen mode, wires the back button,
 * reuses or adds the fragment, then runs initView, initEvent and onInitData. onPostCreate takes
 * the fragment's web view and swaps in a subclass WebViewClient when initWebViewClient sets one.
 * Back presses, the more button, the status-bar colour and player calls are routed to the fragment
 * or to playerCallback.
 */
package com.solrino.module_web.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.valrivel.lib_web.view.X5WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.solrino.module_web.R;
import com.valrivel.lib_base.base.BaseActivity;

import app.feature.web.contract.IWindowController;
import app.module.web.client.impl.DefaultWebClient;
import lib.module.web.data.WebInitData;
import lib.module.web.player.PlayerCallback;

/**
 * 网页窗口：布局（getLayoutId）中 web_container 放 BaseWebFragment（网页、下拉刷新、状态页、JS 桥），
 * 可选的标题栏 title_bar（返回 image_btn_left、标题 tv_title、更多 web_more_text / igv_right）。
 * 参数：url、title、showHeader（默认 true）、screenMode（1 为全屏：无标题栏、内容延伸到状态栏下）。
 * 页面经 JS 桥控制本窗口（IWindowController）
 */
public abstract class BaseWebActivity extends BaseActivity implements IWindowController {
    /**
     * Set in onCreate before any hook runs; the controller methods use it without null checks.
     */
    public BaseWebFragment fragment;
    /** 返回键直接关闭窗口，不回退网页历史 */
    public boolean directReturn;
    /** 实体返回键是否起作用 */
    public boolean physicalReturnEnabled = true;
    /**
     * Null until onPostCreate copies it; goBackOrClose reads the fragment's field directly
     * instead.
     */
    public X5WebView webView;
    /** 子类在 initWebViewClient 中给出时替换网页的 WebViewClient */
    public DefaultWebClient webViewClient;
    public WebInitData webParams;
    /** 页面上的原生播放器（视频网页窗口有），页面经 JS 桥控制它 */
    public PlayerCallback playerCallback;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Intent intent = getIntent();
        setTitleText(intent.getStringExtra("title"));
        // Only mode 1 changes anything: it hides the header even when showHeader is true, and sets
        // status-bar mode 0. The default 0 leaves the title bar to showHeader.
        int screenMode = intent.getIntExtra("screenMode", 0);
        setHeaderVisible(screenMode != 1 && intent.getBooleanExtra("showHeader", true));
        if (screenMode == 1) {
            setStatusBarMode(0);
        }
        // Layouts without a title bar have no back view, hence the null check.
        View back = findViewById(R.id.image_btn_left);
        if (back != null) {
            back.setOnClickListener(v -> goBackOrClose());
        }
        // After recreation, the fragment manager restores the fragment itself, so it is looked up
        // first; only a newly created fragment gets the intent url.
        fragment = (BaseWebFragment) getSupportFragmentManager().findFragmentById(R.id.web_container);
        if (fragment == null) {
            fragment = new BaseWebFragment();
            fragment.setUrl(intent.getStringExtra("url"));
            // commitNow attaches the fragment synchronously, so the hooks below see it already
            // added.
            getSupportFragmentManager().beginTransaction().add(R.id.web_container, fragment).commitNow();
        }
        webParams = new WebInitData(intent);
        initView();
        initEvent();
        onInitData(webParams);
    }

    /**
     * 网页的 View 在 onStart 后才有：此时换上子类的 WebViewClient
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        webView = fragment.webView;
        initWebViewClient();
        // If webViewClient is left null, the fragment's own client stays. A subclass client is
        // given the fragment's listener and page-error handler, so page events still reach the
        // fragment.
        if (webViewClient != null) {
            webViewClient.setListener(fragment.webViewListener, fragment::onPageError);
            webView.setWebViewClient(webViewClient);
        }
    }

    public void initEvent() {
    }

    public void initWebViewClient() {
    }

    public void onInitData(WebInitData data) {
    }

    public WebInitData getWebParams() {
        return webParams;
    }

    public void setPlayerCallback(PlayerCallback callback) {
        playerCallback = callback;
    }

    /** 布局中状态栏位置的 View（没有为 null），随 setStatusBarColor 着色 */
    public View getStatusBarView() {
        return null;
    }

    public void callJsFunction(String function, Object... args) {
        fragment.callJsFunction(function, args);
    }

    /**
     * 网页能后退时后退，否则（或 needDirectReturn 后）关闭窗口
     */
    public void goBackOrClose() {
        // directReturn is set by needDirectReturn and never cleared in this class. When it is set,
        // or when there is no web view yet, the window closes instead of going back.
        if (!directReturn && fragment.webView != null && fragment.webView.canGoBack()) {
            fragment.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When the page disables the back key, it does nothing: super is not called, so the
        // activity stays open.
        if (physicalReturnEnabled) {
            goBackOrClose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 网页的选择、分享等由本窗口启动，结果交给网页的 JS 桥
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    // ---- IWindowController

    @Override
    public void closeWindow() {
        finish();
    }

    /**
     * 有 title 时显示文字按钮，否则显示 iconUrl 的图标；点击时调用页面的 onUxMoreClick()
     */
    @Override
    public void showMoreView(Bundle args) {
        TextView moreText = findViewById(R.id.web_more_text);
        ImageView moreIcon = findViewById(R.id.igv_right);
        // Both views must exist in the layout, otherwise the request is dropped.
        if (moreText == null || moreIcon == null) {
            return;
        }
        String title = args.getString("title");
        // A null or empty title picks the icon. A title of More shows the text button, while args
        // with only an iconUrl load that image into the icon with Glide.
        View more = TextUtils.isEmpty(title) ? moreIcon : moreText;
        if (more == moreText) {
            moreText.setText(title);
        } else {
            Glide.with(this).load(args.getString("iconUrl")).into(moreIcon);
        }
        more.setVisibility(View.VISIBLE);
        // Each call sets a new listener; a click calls onUxMoreClick on the page with no
        // arguments.
        more.setOnClickListener(v -> fragment.callJsFunction("onUxMoreClick"));
    }

    @Override
    public void setHeaderText(String text) {
        setTitleText(text);
    }

    /** 媒体窗口（视频页）显示它的播放器，普通网页窗口没有 */
    @Override
    public void setVideoDisplay(boolean show) {
        if (playerCallback != null) {
            playerCallback.setPlayerVisible(show);
        }
    }

    @Override
    public void playVideo(String json) {
        if (playerCallback != null) {
            playerCallback.playVideo(json);
        }
    }

    @Override
    public void playAudio(String json) {
        if (playerCallback != null) {
            playerCallback.playAudio(json);
        }
    }

    @Override
    public String getWindowId() {
        return fragment.getWindowId();
    }

    @Override
    public void postWindowMessage(String windowId, String message) {
        fragment.jsCore.windowController.postWindowMessage(windowId, message);
    }

    @Override
    public void needDirectReturn() {
        directReturn = true;
    }

    @Override
    public void setStatusBarColor(String color) {
        try {
            // For an unknown string, the first parseColor throws IllegalArgumentException before
            // anything is changed, so bad input leaves both colours as they were.
            getWindow().setStatusBarColor(Color.parseColor(color));
            if (getStatusBarView() != null) {
                getStatusBarView().setBackgroundColor(Color.parseColor(color));
            }
        } catch (IllegalArgumentException e) {
            // 页面给的不是颜色
            e.printStackTrace();
        }
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        setTitleBarVisible(visible);
    }

    @Override
    public void setProgressBarVisible(boolean visible) {
        if (fragment.getProgressView() != null) {
            // Visibility is expressed through setEnabled on the progress view; nothing happens if
            // the fragment has no progress view.
            fragment.getProgressView().setEnabled(visible);
        }
    }

    @Override
    public void setPhysicalReturnEnabled(boolean enabled) {
        physicalReturnEnabled = enabled;
    }
}
