/*
 * Lets a subclass supply its layout through getNativeLayoutId, which getLayoutId returns. After
 * the base onCreate, initNativeView hides the header and sets status-bar mode 0 when isFullScreen
 * is true; isFullScreen returns false by default.
 */
package com.solrino.module_web.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 原生外壳的网页窗口，布局由 getNativeLayoutId 给出；isFullScreen 时没有标题栏，内容延伸到状态栏下
 */
public abstract class BaseNativeWebActivity extends BaseWebActivity {

    public abstract int getNativeLayoutId();

    @Override
    public int getLayoutId() {
        return getNativeLayoutId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNativeView();
    }

    public void initNativeView() {
        if (isFullScreen()) {
            setHeaderVisible(false);
            setStatusBarMode(0);
        }
    }

    public boolean isFullScreen() {
        return false;
    }
}
