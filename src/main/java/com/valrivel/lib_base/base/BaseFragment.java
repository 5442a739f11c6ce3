/*
 * Fragment base class that keeps the host Activity from onAttach and runs setup hooks once the
 * host activity is created. The hooks are initView, initData and initObservers, followed by
 * initViewObservable only when isLazyLoad returns true. The other methods are empty defaults that
 * subclasses override for loading, refresh, errors, container navigation and URLs.
 */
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
 * 在 onActivityCreated 中调用，此时 ViewModel 已经创建。继承 ARouter 认得的支持库 Fragment 名，
 * 使带 @Route 的 Fragment 登记为 Fragment 路由。
 */
public abstract class BaseFragment extends android.support.v4.app.Fragment {
    public Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        activity = (Activity) context;
    }

    /**
     * 当前Fragment的布局
     */
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 0 means no layout id; subclasses return their own.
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
        // With the default false, initViewObservable is not called from here.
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

    /**
     * 刷新页面数据
     */
    public void onRefresh() {
    }

    public void onError(String msg) {
    }

    /**
     * 在容器页（ContainerActivity）中打开 key 对应的 Fragment
     */
    public void openContainer(String key, Bundle bundle) {
    }

    /**
     * 显示页面内容（加载、出错状态结束时）
     */
    public void showContent() {
    }

    /**
     * 处理页面要打开的地址
     */
    public void handleUrl(String url) {
    }
}
