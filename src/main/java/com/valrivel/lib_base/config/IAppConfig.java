package com.valrivel.lib_base.config;

import androidx.annotation.NonNull;

/**
 * 用于对外提供相关环境配置。
 */
public interface IAppConfig {

  /**
   * 是否是调试版本
   */
  boolean isDebug();


  /**
   * 设备类型
   */
  String getDeviceType();

  /**
   * 获取设备唯一ID
   */
  @NonNull
  String getDeviceId();

  /**
   * APP名称
   */
  String getAppName();

  /**
   * APP图标
   */
  int getAppIcon();

  /**
   * 是否为老师的应用
   */
  boolean isTeacherApp();

  /**
   * APP标志
   */
  String getAppCode();
  /**
   * 中心服务
   */
  String getCenterServerUrl();

  /**
   * apm工具是否被打开
   */
  boolean isAPMToolsOpened();

}
