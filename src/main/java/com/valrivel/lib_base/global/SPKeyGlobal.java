/*
 * Collects the string keys under which values are saved to and read back from SharedPreferences,
 * as implicitly public static final constants. A saved value is found only through the same
 * string, so changing a constant's value leaves anything stored under the old string unread, while
 * renaming the field changes nothing that is stored.
 */
package com.valrivel.lib_base.global;

/**
 * des :SP保存的KEY统一管理类
 */
public interface SPKeyGlobal {
    String SP_DOMAIN_SELECT = "sp_domain_select";//区域选择
    String SP_DOMAIN_DETAIL = "sp_domain_detail";//基地环境
    String SP_DOMAIN_DETAIL_TEMPORARY = "sp_domain_detail_temporary";//暂时存入，校验保存

    String SP_DEVICE_ID="sp_device_id";//设备id
    String SP_BIZPOP_ALL_DATA = "sp_bizpop_ALL_data";//切换用户之后的数据
    String SP_BIZPOP_HOST_DATA = "sp_bizpop_host_data";//官方服务切换用户之后的数据
    String USER_ACCOUNT="user_account";//用户账号
    String USER_INFO = "user_info";//用信息
    String USER_PRIVACY_VERSION="user_privacy_version";//隐私协议版本号，判断是否需要提示用户
    String SETTING_MOBILE_PLAY_SWITCH ="setting_mobile_play_switch";

    String SP_TODAY_CHAT_NUM = "sp_today_chat_num";
    String SP_FIRST_USE = "sp_first_use";

    /**
     * 是否设置了护眼灯光
     */
    String IS_SET_HEALTH_LIGHT = "is_screen_health_light";
    String USER_DETAIL_INFO = "user_detail_info";
    /**用户时间提醒设置**/
    String USERD_TIME_REMIND="time_remind_lenth";
    String PUSH_RING_SWITH ="push_ring_swith";
    String PUSH_VIBRATION_SWITH ="push_vibration_swith";
    String PUSH_NOTIFY_SWITH="push_notify_swith";
    /**当前用户选择的学段**/
    String SP_USER_STAGE_SELECTED = "sp_user_stage_selected";
    /**当前学段的学年**/
    String SP_USER_STAGE_TERM_CODE = "sp_user_stage_term_code";

    /**
     * 系统内核H5默认加载
     */
    String SP_WEB_KERNEL_SWITCH_SYSTEM = "sp_web_kernel_switch_system";

    /**
     * 全部的学段，字段信息
     */
    String SP_ALL_STAGE_INFO = "sp_all_stage_info";

    String SP_APM_TOOLS_OPENED="sp_apm_tools_opened";


}
