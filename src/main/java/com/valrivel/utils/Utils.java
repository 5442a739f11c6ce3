/*
 * Gives code without its own Context access to the application instance.
 */
package com.valrivel.utils;

import android.content.Context;

import com.valrivel.lib_base.base.BaseApplication;

/**
 * 全局 Context
 */
public class Utils {

    public static Context getAppContext() {
        return BaseApplication.getInstance();
    }
}
