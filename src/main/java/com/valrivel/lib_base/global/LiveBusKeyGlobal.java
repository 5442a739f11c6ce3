/*
 * Holds the string keys that posters and observers of LiveBus events share, as interface fields,
 * which are implicitly public static final compile-time constants. A sender and a receiver meet
 * only when they use the same string, so each value must stay distinct from the others.
 */
package com.valrivel.lib_base.global;

/**
 * LiveBus的key统一管理类
 */
public interface LiveBusKeyGlobal {
    String LB_KEY_HOME_FRAGMENT = "lb_key_home_fragment";
    String LB_KEY_BIZPOP = "lb_key_bizpop";
    String LB_KEY_USER_SWITCH_ROLE ="lb_key_user_switch_role";
    String LB_KEY_USER_DETAIL_INFO ="lb_key_user_detail_info";
    String LB_KEY_RE_AUTH ="lb_key_re_auth";
    String LB_KEY_AUTO_LOGIN ="lb_key_auto_login";
    String LB_KEY_VERSION_INFO ="lb_key_version_info";
    /** 请求统计优速**/
    String LB_KEY_UBER_GET ="lb_key_uber_get";

    String LB_KEY_UBER_SIGN_COUNT_GET ="lb_key_uber_sign_count_get";
    /** 校园考勤权限**/
    String LB_KEY_UBER_SIGN_STATUS_GET ="lb_key_uber_status_get";

    String LB_KEY_REFRESH_TOKEN = "lb_key_refresh_token";

    String LB_KEY_BIND_CARD = "lb_key_bind_card";

    String LB_KEY_USER_CHILDREN_INFO = "lb_key_user_children_info";

    String LB_KEY_TO_SELECTAREA = "lb_key_selectarea";

}
