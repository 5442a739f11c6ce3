/*
 * Gives repositories the area domain, authorization value and logged-in user by delegating to the
 * area service, LoginRepository and RoleUtils; nothing is cached, so each call reflects current
 * state.
 */
package app.base.core.repository;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.bean.Domain;

import app.base.core.util.RoleUtils;
import app.core.base.router.service.AreaService;
import app.data.remote.LoginRepository;

/**
 * 仓库基类：当前区域的域名、当前用户与请求头 Authorization
 */
public class BaseRepository {

    /**
     * 当前区域的域名，没有选择区域时为 null
     */
    public Domain getDomain() {
        // Resolved by route on every call; with no area provider registered the result is null
        // rather than an error.
        AreaService areaService = (AreaService) ARouter.getInstance().build("/router_module_area/service_area").navigation();
        return areaService == null ? null : areaService.getDomain();
    }

    public String getAuthorization() {
        return LoginRepository.getInstance().getAuthorization();
    }

    public CacheUserInfo getCacheUserInfo() {
        return RoleUtils.getCacheUserInfo();
    }
}
