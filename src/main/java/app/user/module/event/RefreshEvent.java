/*
 * Bus event asking a page to reload, carrying a source string that is set once at construction.
 */
package app.user.module.event;

import com.valrivel.lib_base.bus.event.BaseEvent;

/**
 * 页面重新加载的事件
 */
public class RefreshEvent implements BaseEvent {
    public final String source;

    public RefreshEvent(String source) {
        this.source = source;
    }
}
