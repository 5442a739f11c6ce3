package com.valrivel.lib_base.constant;

/**
 *
 * 应用程序级的常量配置
 */
public class Constant {

    public final static String Charset = "UTF-8";

    /**
     * The device type that AppConfig.DefaultConfig.getDeviceType returns.
     */
    public static final String DEVICE_TYPE = "2";

}
