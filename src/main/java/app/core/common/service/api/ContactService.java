package app.core.common.service.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 通讯录服务，路由 /router_module_contact/service_contact
 */
public interface ContactService extends IProvider {

    /**
     * 加载并缓存通讯录
     */
    void loadContacts();
}
