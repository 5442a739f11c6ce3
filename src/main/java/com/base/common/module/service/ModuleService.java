package com.base.common.module.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 模块服务：主页模块 /router_module_main/service_main，消息模块 /router_module_message/service_message
 */
public interface ModuleService extends IProvider {

    /**
     * 清除学段、年级与学期的缓存
     */
    default void clearStageCache() {
    }

    /**
     * 从服务器刷新模块的数据
     */
    default void refresh() {
    }
}
