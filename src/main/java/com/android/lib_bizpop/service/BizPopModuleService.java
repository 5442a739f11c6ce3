/*
 * Router-registered service that fetches pop-up templates, caches the host id and the full
 * template list in shared preferences, and posts the first template to a LiveBus channel when
 * asked. init must run before refresh, because refresh uses the Retrofit api created there.
 * setVisible only gates posting; on success, caching happens whatever the visibility.
 */
package com.android.lib_bizpop.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.lib_bizpop.api.BizPopApi;
import com.common.log.Logger;
import com.valrivel.lib_base.bus.LiveBus;

import app.base.core.repository.BaseRepository;
import app.base.core.storage.SpHelper;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.RetrofitHelper;
import app.base.network.retrofit.rx.RxSchedulers;
import app.base.utils.JsonUtils;
import app.core.base.router.service.BizPopService;

/**
 * 业务弹窗：拉取模板并缓存（sp_bizpop_host_data、sp_bizpop_ALL_data），需要时发到 LiveBus "lb_key_bizpop"
 */
@Route(path = "/router_module_bizpop/service_bizpop")
public class BizPopModuleService extends BaseRepository implements BizPopService {
    /**
     * Defaults to true, so templates are posted until a caller hides the pop-ups.
     */
    private boolean visible = true;
    private BizPopApi api;

    @Override
    public void init(Context context) {
        api = RetrofitHelper.create(BizPopApi.class);
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void refresh(boolean show) {
        // Thread switching and result handling come from the two RxSchedulers transformers, and
        // failures reach onFailure, where they are only logged.
        api.getTemplates(getAuthorization())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new ApiObserver<BizPopApi.TemplateResult>() {
                    @Override
                    public void onSuccess(BizPopApi.TemplateResult result) {
                        // A null host id is stored as an empty string, so readers of this key get
                        // a non-null value.
                        SpHelper.putString("sp_bizpop_host_data", result.hostId == null ? "" : result.hostId);
                        SpHelper.putString("sp_bizpop_ALL_data", JsonUtils.toJson(result.data));
                        // Posts only the first template, as JSON. Nothing is posted when show is
                        // false, the service is hidden, or the list is null or empty. For example,
                        // three templates post data.get(0), while all three are cached.
                        if (show && visible && result.data != null && !result.data.isEmpty()) {
                            LiveBus.get("lb_key_bizpop", String.class).post(JsonUtils.toJson(result.data.get(0)));
                        }
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("bizpop refresh error: " + e.getMessage());
                    }
                });
    }
}
