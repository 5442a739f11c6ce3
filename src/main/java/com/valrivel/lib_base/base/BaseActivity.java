package com.valrivel.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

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
}
