/*
 * Builds the user agreement and privacy policy URLs by joining the center server URL from
 * AppConfig with the teacher or parent page path.
 */
package com.common.module.util;

import com.valrivel.lib_base.config.AppConfig;
import com.valrivel.lib_base.constant.WebUri;

/**
 * 用户协议与隐私政策的地址（中心服务器上的页面），教师端与家长端各一份
 */
public class AgreementUrls {

    public static String getUserAgreementUrl(boolean teacherApp) {
        return center(teacherApp ? WebUri.TEACHER.URL_USER_SERVICE_PROTOCOL : WebUri.PARENT.URL_USER_SERVICE_PROTOCOL);
    }

    public static String getPrivacyPolicyUrl(boolean teacherApp) {
        return center(teacherApp ? WebUri.TEACHER.URL_USER_PRIVATE_PROTOCOL : WebUri.PARENT.URL_USER_PRIVATE_PROTOCOL);
    }

    private static String center(String path) {
        // The base URL is read on every call, so a changed config takes effect at once; it is
        // joined to the path with no separator.
        return AppConfig.getInstance().getConfig().getCenterServerUrl() + path;
    }
}
