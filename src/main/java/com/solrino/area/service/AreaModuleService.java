package com.solrino.area.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.bean.SelectAreaDomainBean;

import app.base.utils.JsonUtils;
import app.core.base.router.service.AreaService;
import app.data.remote.DomainRepository;
import common.app.api.repository.AreaRepository;
import io.reactivex.Observable;
import lib.core.net.http.exception.ApiException;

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
            if (!"200".equals(result.getCode()) || result.getData() == null || result.getData().getDomains() == null) {
                throw new ApiException(TextUtils.isEmpty(result.getMessage()) ? "域名获取失败!" : result.getMessage());
            }
            Domain domain = result.getData().getDomains();
            domain.setSelectedAreaName(result.getData().name);
            DomainRepository.getInstance().setCurrentDomain(domain);
            return result;
        });
    }
}
