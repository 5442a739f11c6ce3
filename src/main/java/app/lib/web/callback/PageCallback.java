/*
 * Contract through which a page reports its load progress and receives its error view and
 * pull-to-refresh layout.
 */
package app.lib.web.callback;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 页面的加载进度与下拉刷新
 */
public interface PageCallback {

    boolean isEnabled();

    void setProgress(int progress);

    /**
     * errorView 出错页，refreshLayout 下拉刷新，enableRefresh 初始是否可下拉
     */
    void setup(View errorView, SmartRefreshLayout refreshLayout, boolean enableRefresh);
}
