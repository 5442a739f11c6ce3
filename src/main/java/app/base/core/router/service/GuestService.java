package app.base.core.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 游客模式服务，路由 /router_module_guest/service_guest
 */
public interface GuestService extends IProvider {

    /**
     * 当前用户是否为游客（资料不完整）
     */
    boolean isGuestMode();
}
