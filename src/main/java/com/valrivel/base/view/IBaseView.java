package com.valrivel.base.view;

/**
 * 界面基础能力：加载框、数据初始化与观察者注册
 */
public interface IBaseView {

    /**
     * 显示加载框
     */
    void showLoading(String msg);

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * View的各观察者的订阅
     */
    void initViewObservable();
}
