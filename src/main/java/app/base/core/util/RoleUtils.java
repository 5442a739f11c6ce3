/*
 * Answers questions about the logged-in user by asking router-provided services on every call: the
 * login service supplies the cached user for role, area, name and token lookups, and the guest
 * service decides restriction. Nothing is cached here, and a missing provider or a logged-out
 * state gives false or an empty string instead of an error.
 */
package app.base.core.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valrivel.lib_base.bean.CacheUserInfo;

import app.base.core.router.service.GuestService;
import app.base.core.router.service.LoginService;
import app.user.login.util.UserTypeUtils;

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
     * 当前用户是学生（用户类型 1）
     */
    public static boolean isStudent() {
        return isUserType(UserTypeUtils.STUDENT);
    }

    /**
     * 当前用户是家长（用户类型 4）
     */
    public static boolean isParent() {
        return isUserType(UserTypeUtils.PARENT);
    }

    private static boolean isUserType(int userType) {
        CacheUserInfo user = getCacheUserInfo();
        // Compares the decimal text of the constant with the stored type string, so a stored value
        // such as "04" does not match 4.
        return user != null && String.valueOf(userType).equals(user.getUserType());
    }

    /**
     * 当前用户所在区域，未登录时为空
     */
    public static String getAreaId() {
        CacheUserInfo user = getCacheUserInfo();
        return user == null ? "" : user.getAreaId();
    }

    /**
     * 当前用户的账号，未登录时为 ""
     */
    public static String getUserName() {
        CacheUserInfo info = getCacheUserInfo();
        // Only this name getter also maps a null stored value to "".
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
     * 受限用户（资料不完整的游客）看不到通讯录，也不能删除会话
     */
    public static boolean isRestricted() {
        GuestService guestService = (GuestService) ARouter.getInstance().build("/router_module_guest/service_guest").navigation();
        // Without a registered guest provider the user counts as unrestricted.
        return guestService != null && guestService.isUserInfoIncomplete();
    }
}
