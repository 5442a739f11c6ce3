package app.core.common.service.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 版本更新服务，路由 /router_module_version/service_version
 */
public interface VersionService extends IProvider {

    /**
     * 有新版本时把版本信息（JSON）发到 lb_key_version_info
     */
    void checkVersion(String appCode);
}
