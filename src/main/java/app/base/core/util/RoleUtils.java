package app.base.core.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valrivel.lib_base.bean.CacheUserInfo;

import app.base.core.router.service.LoginService;
import app.navigation.GuestModeGuard;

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

    /**
     * 当前用户的账号，未登录时为 ""
     */
    public static String getUserName() {
        CacheUserInfo info = getCacheUserInfo();
        return info == null || info.getUserName() == null ? "" : info.getUserName();
    }

    public static String getRealName() {
        CacheUserInfo info = getCacheUserInfo();
        return info == null ? "" : info.getRealName();
    }

    public static String getToken() {
        CacheUserInfo info = getCacheUserInfo();
        return info == null ? "" : info.getAccessToken();
    }

    /**
     * 受限用户（信息不全的游客）：看不到通讯录，不能删除会话
     */
    public static boolean isRestricted() {
        return GuestModeGuard.getInstance().isGuest();
    }
}
