package app.lib.base.state.model;

/**
 * 刷新/加载更多的状态，由 ViewBindingAdapters.bindRefreshState 绑定到刷新控件
 */
public enum LoadState {
    /** 结束刷新或加载 */
    FINISHED,
    /** 没有更多数据 */
    NO_MORE
}
