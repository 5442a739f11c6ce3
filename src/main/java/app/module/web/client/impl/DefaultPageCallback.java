/*
 * PageCallback that waits for full progress before it stops the refresh spinner and hides the
 * error view. setup supplies those two views, and until then setProgress has nothing to act on.
 */
package app.module.web.client.impl;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.lib.web.callback.PageCallback;
import app.module.web.bridge.JsBridge;

/**
 * 加载完成（进度 100）时收起下拉刷新、隐藏出错页
 */
public class DefaultPageCallback implements PageCallback {
    private final JsBridge bridge;
    private View errorView;
    private SmartRefreshLayout refreshLayout;

    public DefaultPageCallback(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public boolean isEnabled() {
        // Enabled only when constructed with a bridge; nothing else in this class reads the
        // bridge.
        return bridge != null;
    }

    @Override
    public void setProgress(int progress) {
        // Any value below 100, such as 80, leaves both views untouched.
        if (progress < 100) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setup(View errorView, SmartRefreshLayout refreshLayout, boolean enableRefresh) {
        this.errorView = errorView;
        this.refreshLayout = refreshLayout;
        // Either view may be null, and each is checked before use.
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enableRefresh);
        }
    }
}
