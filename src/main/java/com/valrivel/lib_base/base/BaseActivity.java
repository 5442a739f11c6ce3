package com.valrivel.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.valrivel.lib_base.R;

/**
 * Activity基类。子类的初始化钩子在 onPostCreate 中调用，此时子类的 onCreate
 * （ViewModel 与 Binding）已经完成。
 */
public class BaseActivity extends AppCompatActivity {
    public Context context;
    public Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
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

    public void bindActivity(Activity activity) {
        this.activity = activity;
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
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(mode != 0).init();
    }

    /**
     * 重新加载页面数据，子类扩展
     */
    public void onReload() {
    }
}
