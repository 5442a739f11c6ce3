/*
 * Opens the system dialer with a number filled in, started from the application context.
 */
package com.common.utils;

import android.content.Intent;
import android.net.Uri;

import com.valrivel.lib_base.base.BaseApplication;

/**
 * 电话
 */
public class PhoneUtils {

    /**
     * 打开拨号界面并填入号码
     */
    public static void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK is required when an activity is started from a non-activity context such as the
        // Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
