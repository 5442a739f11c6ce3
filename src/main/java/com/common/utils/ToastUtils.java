/*
 * Shows short toasts on the application context; every variant, including the error and warning
 * ones, ends in show(String).
 */
package com.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.valrivel.lib_base.base.BaseApplication;

/**
 * Toast 提示
 */
public class ToastUtils {

    public static void show(String msg) {
        // Null or empty text shows nothing, so callers can pass messages without checking them.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(int resId) {
        // The resource is resolved first, and an unknown id throws Resources.NotFoundException
        // before show runs.
        show(BaseApplication.getInstance().getString(resId));
    }

    public static void showError(String msg) {
        show(msg);
    }

    public static void showWarning(String msg) {
        show(msg);
    }

    public static void showWarningRes(int resId) {
        show(BaseApplication.getInstance().getString(resId));
    }
}
