/*
 * Base for paged list screens. Subclasses override refresh and loadMore, keep the next page number
 * in page, and signal the view through RefreshChange events and the loadMoreData list.
 * RefreshChange and loadMoreData are created on first request and then reused, so every observer
 * gets the same instances. As an RxJava Consumer, a concrete subclass must also supply accept.
 */
package com.valrivel.lib_base.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.valrivel.lib_base.bus.SingleLiveEvent;

import java.util.List;

import app.lib.base.state.model.LoadState;
import io.reactivex.functions.Consumer;

/**
 * 可下拉刷新、上拉加载的 ViewModel 基类：page 为下一次加载的页码，结束刷新/加载由 RefreshChange 通知界面
 * @param <T> 列表项
 */
public abstract class BaseRefreshViewModel<T> extends BaseViewModel implements Consumer<Object> {
    /**
     * Starts at 1; ObservableInt lets data binding follow its changes.
     */
    public final ObservableInt page = new ObservableInt(1);
    /**
     * Both null until a subclass assigns them.
     */
    public LoadState refreshState;
    public LoadState loadMoreState;
    private RefreshChange refreshChange;
    private MutableLiveData<List<T>> loadMoreData;

    public BaseRefreshViewModel(@NonNull Application application) {
        super(application);
    }

    public void refresh() {
    }

    public void loadMore() {
    }

    public RefreshChange getRefreshChange() {
        if (refreshChange == null) {
            refreshChange = new RefreshChange();
        }
        return refreshChange;
    }

    /**
     * 加载更多得到的一页数据
     */
    public MutableLiveData<List<T>> getLoadMoreData() {
        if (loadMoreData == null) {
            loadMoreData = new MutableLiveData<>();
        }
        return loadMoreData;
    }

    /**
     * Three signal-only events typed Void: end of refresh, end of load-more, and no more data.
     */
    public static class RefreshChange {
        private final SingleLiveEvent<Void> finishRefreshEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishLoadMoreEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> noMoreDataEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Void> getFinishRefreshEvent() {
            return finishRefreshEvent;
        }

        public SingleLiveEvent<Void> getFinishLoadMoreEvent() {
            return finishLoadMoreEvent;
        }

        public SingleLiveEvent<Void> getNoMoreDataEvent() {
            return noMoreDataEvent;
        }
    }
}
