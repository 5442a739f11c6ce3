package com.valrivel.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.core.widget.status.StatusView;

/**
 * Activity基类。子类的初始化钩子在 onPostCreate 中调用，此时子类的 onCreate
 * （ViewModel 与 Binding）已经完成。
 */
public class BaseActivity extends AppCompatActivity {
    public Context context;
    public Activity activity;
    private StatusView statusView;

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
}
