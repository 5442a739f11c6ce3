/*
 * Keeps the SharedPreferences keys for cached UI visibility and menu state, one per screen and
 * role pairing, as public static final strings so that every reader and writer of a cache entry
 * uses the same key.
 */
package com.valrivel.lib_base.global;

/**
 * des :SP保存的UI缓存的KEY统一管理类
 */
public class SPKeyUICacheGlobal {
    public static final String SP_UI_CACHE_HOME_TEACHER = "sp_ui_cache_home_teacher";//默认和蒲公英个人记录，是否显示
    public static final String SP_UI_CACHE_ME_TEACHER = "sp_ui_cache_me_teacher";//个人中心，教师身份，我的课表显示
    public static final String SP_UI_CACHE_ME_STUDENT ="sp_ui_cache_me_student";//个人中心，学生身份，纸质作业菜单
    public static final String SP_UI_CACHE_ME_PARENT ="sp_ui_cache_me_parent";//个人中心,父母身份,纸质作业菜单
    public static final String SP_UI_CACHE_MAIN_PARENT ="sp_ui_cache_main_parent";//默认页面，父母角色，应用中心 菜单显示
    public static final String SP_UI_CACHE_MAIN_TEACHER ="sp_ui_cache_main_teacher";//默认页面，教师角色，应用中心 菜单显示
    public static final String SP_UI_CACHE_CONTACT_MENU = "sp_ui_cache_contact_menu";//通讯录菜单缓存
}
