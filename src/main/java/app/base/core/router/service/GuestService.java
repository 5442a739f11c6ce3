package app.base.core.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 游客模式服务，路由 /router_module_guest/service_guest
 */
public interface GuestService extends IProvider {

    /**
     * 用户资料不完整（教师缺学校、其他缺班级）时为游客
     */
    boolean isUserInfoIncomplete();
}
