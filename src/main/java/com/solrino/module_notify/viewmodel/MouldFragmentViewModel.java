/*
 * Loads one category's mould texts into records. When a text is picked, it is posted on LiveBus as
 * a MouldContentEvent and the finish event is fired. Loading shows no progress state, and a
 * failure only toasts the request's local message, leaving records unchanged.
 */
package com.solrino.module_notify.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.ToastUtils;
import com.solrino.module_notify.bean.MouldContentBean;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import java.util.List;

import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import app.notify.event.MouldContentEvent;
import app.notify.repository.NotifyRepositoryImpl;

/**
 * 一个分类的模板：点选的模板文字以 MouldContentEvent 交给发布页，然后关闭模板页
 */
public class MouldFragmentViewModel extends BaseViewModel {
    public final MutableLiveData<List<MouldContentBean.DataBean.RecordsBean>> records = new MutableLiveData<>();

    public MouldFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadMoulds(String pid) {
        // pid selects the category; the second argument is passed as the fixed string "1".
        NotifyRepositoryImpl.getInstance().getMouldContents(pid, "1")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new ApiObserver<MouldContentBean>() {
                    @Override
                    public void onSuccess(MouldContentBean data) {
                        // Publishes the records list nested in the reply's data object, replacing
                        // any earlier list.
                        records.setValue(data.data.records);
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        ToastUtils.show(e.getLocalMessage());
                    }
                });
    }

    public void onContentClick(String content) {
        // The event is posted before the finish event, so it is already on the bus when the page
        // closes.
        LiveBus.get(MouldContentEvent.class).post(new MouldContentEvent(content));
        getUiChange().getFinishEvent().call();
    }
}
