package app.core.common.service.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 界面配置服务，路由 /router_module_uiconfig/service_uiconfig：把“我的”页菜单缓存到 sp_ui_cache_me_*
 */
public interface UiConfigService extends IProvider {

    /**
     * 学生或家长的菜单
     */
    void cacheMeConfig();

    void cacheTeacherMeConfig();
}
