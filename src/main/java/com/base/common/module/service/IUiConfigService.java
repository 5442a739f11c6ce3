package com.base.common.module.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 界面配置服务，路由 /router_module_uiconfig/service_uiconfig：从服务器取"我的"页菜单并缓存
 */
public interface IUiConfigService extends IProvider {

    /**
     * 学生或家长的"我的"页菜单
     */
    void cacheMeConfig();

    /**
     * 教师的"我的"页菜单
     */
    void cacheTeacherMeConfig();
}
