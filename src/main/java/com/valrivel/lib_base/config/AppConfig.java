/*
 * Holds one process-wide IAppConfig that library code reads through getInstance().getConfig(). The
 * app installs its own implementation with config(). The nested holder class creates the single
 * AppConfig the first time getInstance() touches it. Until config() runs, DefaultConfig answers
 * with release mode, empty strings, a zero icon and a null center server URL.
 */
package com.valrivel.lib_base.config;

import androidx.annotation.NonNull;

import com.valrivel.lib_base.constant.Constant;

/**
 * 主要基础库中包含一些跟具体应用有关的配置，可以通过这个类对外暴露具体的配置实现。
 *
 */
public class AppConfig {

  public static final AppConfig getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static class SingletonHolder {
    public static final AppConfig INSTANCE = new AppConfig();
  }

  public void config(@NonNull IAppConfig appConfig) {
    this.sAppConfig = appConfig;
  }

  private AppConfig() {}
  public IAppConfig sAppConfig = new DefaultConfig();

  public IAppConfig getConfig() {
    return sAppConfig;
  }


  public static class DefaultConfig implements IAppConfig {
    @Override public boolean isDebug() {
      return false;
    }

    @Override public String getDeviceType() {
      return Constant.DEVICE_TYPE;
    }

    @Override public String getDeviceId() {
      return "";
    }

    @Override public String getAppName() {
      return "";
    }
    @Override public int getAppIcon() {
      return 0;
    }

    @Override public boolean isTeacherApp() {
      return false;
    }

    @Override public String getAppCode() {
      return "";
    }

    /**
     * Returns null rather than an empty string, unlike the other String defaults.
     */
    @Override public String getCenterServerUrl() {
      return null;
    }

    @Override public boolean isAPMToolsOpened() {
      return false;
    }

  }
}
