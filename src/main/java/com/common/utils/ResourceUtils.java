/*
 * Resolves string and string-array resources through the application instance, so callers do not
 * need a Context of their own.
 */
package com.common.utils;

import com.valrivel.lib_base.base.BaseApplication;

/**
 * 取应用的资源
 */
public class ResourceUtils {

    public static String getString(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return BaseApplication.getInstance().getResources().getStringArray(resId);
    }
}
