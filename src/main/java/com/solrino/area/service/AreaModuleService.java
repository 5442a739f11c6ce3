/*
 * An ARouter service that reports the current region domain and, when a domain is fetched for an
 * area, stores it as the current one before passing the result on.
 */
package com.solrino.area.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.bean.SelectAreaDomainBean;

import app.base.utils.JsonUtils;
import app.core.base.router.service.AreaService;
import app.data.remote.DomainRepository;
import common.app.api.repository.AreaRepository;
import io.reactivex.Observable;

/**
 * 区域模块服务：当前使用的区域域名
 */
@Route(path = "/router_module_area/service_area")
public class AreaModuleService implements AreaService {

    @Override
    public void init(Context context) {
    }

    @Override
    public Domain getDomain() {
        return DomainRepository.getInstance().getCurrentDomain();
    }

    @Override
    public Observable<SelectAreaDomainBean> fetchDomain(String areaId) {
        return AreaRepository.getInstance().getAreaDomain(areaId).map(result -> {
            // The domain is stored only when the Observable is subscribed and emits, and the
            // original bean, not the converted Domain, continues downstream.
            DomainRepository.getInstance().setCurrentDomain(DomainRepository.getInstance().toDomain(result));
            return result;
        });
    }
}
