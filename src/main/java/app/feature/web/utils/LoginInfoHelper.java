/*
 * Gives web pages the current login data as JSON, and passes token refresh and re-authentication
 * on to the login service, which is looked up through the router on every call.
 */
package app.feature.web.utils;

import com.common.module.router.ArouterNav;

import app.base.core.router.service.LoginService;
import app.base.utils.JsonUtils;

/**
 * 网页取登录信息、刷新令牌、重新认证，经登录服务
 */
public class LoginInfoHelper {

    /**
     * There is no null check here, so every caller assumes the login module's service is
     * registered at this path.
     */
    private static LoginService service() {
        return (LoginService) ArouterNav.navigate("/router_module_login/service_login");
    }

    /**
     * 当前登录用户（含令牌）的 JSON，未登录时为 "{}"
     */
    public static String getLoginInfo() {
        Object info = service().getCacheUserInfo();
        return info == null ? "{}" : JsonUtils.toJson(info);
    }

    public static void refreshToken() {
        service().refreshToken();
    }

    public static void reAuth() {
        service().reAuth();
    }
}
