package app.core.widget.status;

import com.valrivel.lib_widget.statuslayout.PageStatusLayout;

/**
 * 有状态页（空页面）的界面
 */
public interface StatusView {
    PageStatusLayout getStatusLayout();
}
