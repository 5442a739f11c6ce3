package com.base.common.module.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 主页模块服务，路由 /router_module_main/service_main
 */
public interface ModuleService extends IProvider {

    /**
     * 清除学段、年级与学期的缓存
     */
    void clearStageCache();
}
