package app.core.base.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 业务弹窗服务，路由 /router_module_bizpop/service_bizpop
 */
public interface BizPopService extends IProvider {

    /**
     * 是否允许弹出业务弹窗
     */
    void setVisible(boolean visible);

    /**
     * 从服务器刷新弹窗模板并缓存；show 为 true 且允许弹出时，把模板发到 LiveBus "lb_key_bizpop"
     */
    void refresh(boolean show);
}
