package app.base.core.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valrivel.lib_base.bean.CacheUserInfo;

import app.base.core.router.service.LoginService;

/**
 * 当前用户的角色
 */
public class RoleUtils {

    /**
     * 已登录的用户，未登录时为 null
     */
    public static CacheUserInfo getCacheUserInfo() {
        LoginService loginService = (LoginService) ARouter.getInstance().build("/router_module_login/service_login").navigation();
        return loginService == null ? null : loginService.getCacheUserInfo();
    }
}
