package app.base.core.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.valrivel.lib_base.bean.CacheUserInfo;

/**
 * 登录模块服务，路由 /router_module_login/service_login
 */
public interface LoginService extends IProvider {

    /**
     * 已登录的用户，未登录时为 null
     */
    CacheUserInfo getCacheUserInfo();
}
