package com.valrivel.lib_base.config;

/**
 * 用于定义子模块功能的
 */
public class ModuleType {

  /**
   * 子功能按钮模块的type
   */
  public @interface Type {
    /**
     * 常用服务
     */
    String COMMON = "0";

    /**
     * 我的学校
     */
    String MY_SCHOOL = "1";

    /**
     * 我的班级
     */
    String MY_CLASS = "2";

    /**
     * 加入班级
     */
    String JOIN_CLASS = "3";

    /**
     * 班级管理
     */
    String CLASS_MODE = "4";

    /**
     * 班级二维码
     */
    String CLASS_RCODE = "5";

    /**
     * 帮助的意见反馈
     */
    String HELP_FEEDBACK = "6";

    /**
     * 绑定读卡器
     */
    String BIND_CARD = "7";

    /**
     * 学生电子卡管理
     */
    String STUDENT_CARD = "8";

    /**
     * 我的优办
     */
    String MY_UBER = "9";

    /**
     * web不带标题栏显示加载
     */
    String WEB_NO_TITLE = "10";

    /**
     * webview 全屏显示
     * */
    String WEB_FULLSCREEN = "11";
  }
}
