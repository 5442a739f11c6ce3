/*
 * Reads the device's ANDROID_ID and joins it with the package name to make a key seed string.
 */
package com.common.base.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 设备唯一 ID（ANDROID_ID）
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 加密密钥的种子：包名与设备 ID
     */
    public static String getKeySeed(Context context) {
        // The seed is the package name followed directly by the device ID, with no separator
        // between them.
        return context.getPackageName() + getDeviceId(context);
    }
}
