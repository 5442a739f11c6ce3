/*
 * A thin wrapper over android.util.Log in which only w(tag, msg) takes a caller tag and every
 * other method logs under TAG.
 */
package com.common.log;

import android.util.Log;

/**
 * 日志输出，未给出 tag 时使用 TAG
 */
public class Logger {
    public static final String TAG = "App";

    public static void w(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
