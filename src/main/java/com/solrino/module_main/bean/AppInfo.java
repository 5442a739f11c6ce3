package com.solrino.module_main.bean;

/**
 * 应用配置（yx_app_cfg）的响应；应用里没有读取它的字段的地方
 */
public class AppInfo {
}
