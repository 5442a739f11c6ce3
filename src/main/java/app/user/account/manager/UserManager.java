/*
 * Eager singleton for current-user queries. refreshUser works through the login service found by
 * router path, and only when a user is cached.
 */
package app.user.account.manager;

import com.common.module.router.ArouterNav;
import com.valrivel.lib_base.bean.CacheUserInfo;

import app.base.core.router.service.LoginService;
import app.base.core.util.RoleUtils;

/**
 * 当前用户
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * 重新加载用户详情，结果发到 lb_key_user_detail_info
     */
    public static void refreshUser() {
        LoginService loginService = (LoginService) ArouterNav.navigate("/router_module_login/service_login");
        // Without a registered service or a cached user the call does nothing, so no detail
        // request is made while logged out.
        if (loginService != null && loginService.getCacheUserInfo() != null) {
            loginService.loadUserDetail();
        }
    }

    /**
     * 手机号，未登录或未加载详情时为空
     */
    public String getPhone() {
        CacheUserInfo user = RoleUtils.getCacheUserInfo();
        // A missing user and a missing phone both give "".
        return user == null || user.getPhone() == null ? "" : user.getPhone();
    }
}
