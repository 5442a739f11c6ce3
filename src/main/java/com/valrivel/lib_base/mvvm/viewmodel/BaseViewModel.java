/*
 * ViewModel base that holds the Application and can be observed by a LifecycleOwner; its
 * ON_CREATE, ON_RESUME and ON_STOP hooks are empty for subclasses to fill in. UI signals go
 * through UIChangeLiveData, which is created on first request and builds each of its events
 * lazily, so the view and the model share the same instances. setLoading and onBackClick are
 * shortcuts that push into those events.
 */
package com.valrivel.lib_base.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.valrivel.lib_base.bus.SingleLiveEvent;

/**
 * ViewModel基类：跟随界面生命周期，并通过 UIChangeLiveData 通知界面加载、出错与关闭
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    private UIChangeLiveData uiChange;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public UIChangeLiveData getUiChange() {
        if (uiChange == null) {
            uiChange = new UIChangeLiveData();
        }
        return uiChange;
    }

    public void setLoading(boolean loading) {
        // setValue must run on the main thread; because this is plain LiveData, a newly added
        // observer receives the last loading value again.
        getUiChange().getShowLoadingEvent().setValue(loading);
    }

    /**
     * 事件为空时创建
     */
    public <T> SingleLiveEvent<T> createLiveData(SingleLiveEvent<T> liveData) {
        // Returns the argument unchanged when it is non-null, so callers assign the result back,
        // e.g. event = createLiveData(event).
        if (liveData == null) {
            liveData = new SingleLiveEvent<>();
        }
        return liveData;
    }

    public void onBackClick() {
        // Fires the finish event that the view observes in order to close.
        getUiChange().getFinishEvent().call();
    }

    /**
     * These hooks run only after the view adds this model as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    public static class UIChangeLiveData {
        private SingleLiveEvent<Void> finishEvent;
        private MutableLiveData<Boolean> showLoadingEvent;
        private SingleLiveEvent<Void> showErrorEvent;

        public SingleLiveEvent<Void> getFinishEvent() {
            if (finishEvent == null) {
                finishEvent = new SingleLiveEvent<>();
            }
            return finishEvent;
        }

        public MutableLiveData<Boolean> getShowLoadingEvent() {
            if (showLoadingEvent == null) {
                showLoadingEvent = new MutableLiveData<>();
            }
            return showLoadingEvent;
        }

        public SingleLiveEvent<Void> getShowErrorEvent() {
            if (showErrorEvent == null) {
                showErrorEvent = new SingleLiveEvent<>();
            }
            return showErrorEvent;
        }
    }
}
