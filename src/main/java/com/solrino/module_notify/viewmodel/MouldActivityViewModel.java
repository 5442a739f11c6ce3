/*
 * Loads the mould categories for the cached user's type into mouldTypes. The loading state is
 * shown for the duration of the request, and an error event is fired if the request fails.
 */
package com.solrino.module_notify.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solrino.module_notify.bean.MouldTypeBean;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import java.util.List;

import app.base.core.util.RoleUtils;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import app.notify.repository.NotifyRepositoryImpl;

/**
 * 模板页：当前用户类型的模板分类
 */
public class MouldActivityViewModel extends BaseViewModel {
    public final MutableLiveData<List<MouldTypeBean.DataBean>> mouldTypes = new MutableLiveData<>();

    public MouldActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadMouldTypes() {
        setLoading(true);
        // The request is keyed by the user type taken from RoleUtils' cached user info.
        NotifyRepositoryImpl.getInstance().getMouldTypes(RoleUtils.getCacheUserInfo().getUserType())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new ApiObserver<MouldTypeBean>() {
                    @Override
                    public void onSuccess(MouldTypeBean data) {
                        // Both callbacks clear loading, so the indicator ends however the request
                        // finishes.
                        setLoading(false);
                        // Each success replaces the previous list.
                        mouldTypes.setValue(data.data);
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        setLoading(false);
                        // On failure, mouldTypes keeps its previous value.
                        getUiChange().getShowErrorEvent().call();
                    }
                });
    }
}
