/*
 * Activity base class that delays subclass setup hooks until onPostCreate and keeps context and
 * activity references. It also offers helpers for an optional status view, for the title bar
 * included in the subclass layout, and for the status bar through ImmersionBar. onContentChanged
 * runs on each setContentView; it caches the title view and wires the back button, so the title
 * helpers work only after content is set. The status-view helpers do nothing until setStatusView
 * supplies a view.
 */
package com.valrivel.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.valrivel.lib_base.R;

import app.core.widget.status.StatusView;

/**
 * Activity基类。子类的初始化钩子在 onPostCreate 中调用，此时子类的 onCreate
 * （ViewModel 与 Binding）已经完成。标题栏方法作用于子类布局中的标题栏
 * （layout/base_title_bar：返回键 image_btn_left、标题 tv_title、右侧图标 igv_right）。
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Both set to this in onCreate; activity can later be replaced through bindActivity.
     */
    public Context context;
    public Activity activity;
    /**
     * Null until setStatusView is called, which keeps showContent, showEmpty and showError
     * inactive.
     */
    private StatusView statusView;
    /**
     * 标题栏（布局 layout_title_bar）的标题，页面布局没有标题栏时为 null
     */
    public TextView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Hooks run in this fixed order, once per creation, after the subclass onCreate has set
        // its content and bindings.
        initialize();
        initViews();
        setListeners();
        observeData();
        registerObservers();
        initObserver();
    }

    public void initialize() {
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void setListeners() {
    }

    public void observeData() {
    }

    public void registerObservers() {
    }

    public void initObserver() {
    }

    /**
     * 设置后 showContent/showEmpty/showError 切换它的页面状态
     */
    public void setStatusView(StatusView statusView) {
        this.statusView = statusView;
    }

    public void showContent() {
        if (statusView != null) {
            statusView.getStatusLayout().showContent();
        }
    }

    public void showEmpty() {
        if (statusView != null) {
            statusView.getStatusLayout().showEmpty();
        }
    }

    /**
     * 错误页面，点击时调用 retry
     */
    public void showError(View.OnClickListener retry) {
        if (statusView != null) {
            statusView.getStatusLayout().showError(retry);
        }
    }

    // ---- 标题栏与状态栏：作用于子类布局中 include 的 layout_title_bar

    /**
     * 内容布局设置后取标题栏；左侧按钮关闭页面
     */
    @Override
    public void onContentChanged() {
        // Runs on every setContentView, so titleView is looked up again and becomes null if the
        // new layout lacks tv_title.
        super.onContentChanged();
        titleView = findViewById(R.id.tv_title);
        View back = findViewById(R.id.image_btn_left);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * 浅色状态栏、深色状态栏文字
     */
    public void setStatusBarStyle(Activity activity) {
        // Styles the activity passed in, which may differ from this one.
        ImmersionBar.with(activity).statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
    }

    /**
     * 标题栏样式：1 为主题色底白字，其余为白底深色字
     */
    public void setTitleBarStyle(int style) {
        // Returns quietly when the layout has no title_bar; the text color step relies on
        // titleView having been found by onContentChanged.
        View bar = findViewById(R.id.title_bar);
        if (bar == null) {
            return;
        }
        bar.setBackgroundColor(style == 1 ? ContextCompat.getColor(this, R.color.colorPrimary) : Color.WHITE);
        titleView.setTextColor(style == 1 ? Color.WHITE : ContextCompat.getColor(this, R.color.text_primary));
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void bindActivity(Activity activity) {
        // Replaces the reference set in onCreate; initToolbar calls this.
        this.activity = activity;
    }

    /**
     * 显示标题栏右侧的图标（igv_right）
     */
    public void setRightIcon(int resId) {
        // Expects igv_right in the layout; each call also makes the icon visible.
        ImageView right = findViewById(R.id.igv_right);
        right.setImageResource(resId);
        right.setVisibility(View.VISIBLE);
    }

    public void setIgvRightClickListener(View.OnClickListener listener) {
        findViewById(R.id.igv_right).setOnClickListener(listener);
    }

    /**
     * 显示或隐藏子类布局中的标题栏（id title_bar）
     */
    public void setTitleBarVisible(boolean visible) {
        View titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 状态栏：0 沉浸（内容延伸到状态栏下，浅色文字），其他值为深色文字
     */
    public void setStatusBarMode(int mode) {
        // Only 0 gives light text, and 1, 2 or any other nonzero value gives dark text; the status
        // bar is made transparent in every mode.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(mode != 0).init();
    }

    /**
     * 标题栏（title_bar）用于 activity：返回键关闭它
     */
    public void initToolbar(Activity activity) {
        bindActivity(activity);
        View back = findViewById(R.id.image_btn_left);
        if (back != null) {
            // Finishes the activity passed in, not necessarily this one, and replaces the back
            // listener set by onContentChanged.
            back.setOnClickListener(v -> activity.finish());
        }
    }

    public View getToolbar() {
        return findViewById(R.id.title_bar);
    }

    public void setBackIcon(int resId) {
        ((ImageView) findViewById(R.id.image_btn_left)).setImageResource(resId);
    }

    /**
     * 返回键图标的宽高（dp）
     */
    public void setBackIconSize(int widthDp, int heightDp) {
        View back = findViewById(R.id.image_btn_left);
        // Converts dp to pixels, e.g. 25 dp at density 1.5 is 37.5, which rounds to 38 px;
        // requestLayout applies the new size.
        float density = getResources().getDisplayMetrics().density;
        back.getLayoutParams().width = Math.round(widthDp * density);
        back.getLayoutParams().height = Math.round(heightDp * density);
        back.requestLayout();
    }

    /**
     * 状态栏颜色（颜色资源）
     */
    public void setStatusBarColor(int colorRes) {
        // Takes a color resource id, not a color value.
        ImmersionBar.with(this).statusBarColor(colorRes).init();
    }

    /**
     * 标题文字颜色（颜色资源）
     */
    public void setTitleColor(int colorRes) {
        if (titleView != null) {
            // Resolves the resource id to a color through ContextCompat; does nothing when the
            // layout has no title.
            titleView.setTextColor(ContextCompat.getColor(this, colorRes));
        }
    }

    public void setRightIconVisible(boolean visible) {
        findViewById(R.id.igv_right).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 重新加载页面数据，子类扩展
     */
    public void onReload() {
    }

    /**
     * 数据加载结束，子类扩展
     */
    public void onLoadEnd() {
    }
}
