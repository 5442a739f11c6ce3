package app.base.core.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 隐私协议版本服务，路由 /router_module_version/privacy_version
 */
public interface PrivacyVersionService extends IProvider {

    /**
     * 取隐私协议的当前版本，保存到 SP user_privacy_version
     */
    void fetchPrivacyVersion();
}
