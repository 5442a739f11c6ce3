package com.valrivel.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment基类。布局由 getContentLayoutId 给出；子类的 initView、initData、initObservers
 * 在 onActivityCreated 中调用，此时 ViewModel 已经创建。父类为 ARouter 认得的 Fragment（AndroidX 的 Fragment），
 * 以便 @Route 的 Fragment 能登记与带参数打开。
 */
public abstract class BaseFragment extends android.support.v4.app.Fragment {
    public Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * 当前Fragment的布局
     */
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * 为 true 时观察者在 onActivityCreated 中才注册
     */
    public boolean isLazyLoad() {
        return false;
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initObservers();
        if (isLazyLoad()) {
            initViewObservable();
        }
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initObservers() {
    }

    public void initViewObservable() {
    }

    public void showLoading(String msg) {
    }

    public void hideLoading() {
    }
}
