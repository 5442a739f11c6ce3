/*
 * The contract a screen implements so its status layout can switch between content, empty and
 * error pages.
 */
package app.core.widget.status;

import com.valrivel.lib_widget.statuslayout.PageStatusLayout;

/**
 * 有空页面、错误页面的界面：BaseActivity.setStatusView 后由 showContent/showEmpty/showError 切换
 */
public interface StatusView {

    /** 重新加载（错误页面点击重试时） */
    void refreshData();

    PageStatusLayout getStatusLayout();
}
