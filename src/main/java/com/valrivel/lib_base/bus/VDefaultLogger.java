/*
 * Routes LiveEventBus log calls to android.util.Log under one tag, and LiveBus.config installs it
 * on the bus. Both overloads map levels the same way: SEVERE to error, WARNING to warn, INFO to
 * info, CONFIG to debug, and every other level except OFF to verbose. The overload with a
 * Throwable passes it on so Log adds its stack trace.
 */
package com.valrivel.lib_base.bus;

import android.util.Log;

import com.jeremyliao.liveeventbus.logger.Logger;

import java.util.logging.Level;

/**
 * DefaultLogger is a Logger's implementation by {@link Log}
 */
 public class VDefaultLogger implements Logger {

    public static final String TAG = "uxin-LiveEventBus";

    public VDefaultLogger() {
    }
    /**
     * 日志类别分为7个等级
     * @param level 输入的日志等级
     * @param msg 日志内容
     */
    @Override
    public void log(Level level, String msg) {
        if (level == Level.SEVERE) {
            Log.e(TAG, msg);
        } else if (level == Level.WARNING) {
            Log.w(TAG, msg);
        } else if (level == Level.INFO) {
            Log.i(TAG, msg);
        } else if (level == Level.CONFIG) {
            Log.d(TAG, msg);
        } else if (level != Level.OFF) {
            // FINE, FINER, FINEST and ALL land here; a message logged at OFF is dropped.
            Log.v(TAG, msg);
        }
    }
    /**
     * 同上含有错误类型
     * @param level 输入的日志等级
     * @param msg 日志内容
     */
    @Override
    public void log(Level level, String msg, Throwable th) {
        if (level == Level.SEVERE) {
            Log.e(TAG, msg, th);
        } else if (level == Level.WARNING) {
            Log.w(TAG, msg, th);
        } else if (level == Level.INFO) {
            Log.i(TAG, msg, th);
        } else if (level == Level.CONFIG) {
            Log.d(TAG, msg, th);
        } else if (level != Level.OFF) {
            // Same mapping as the two-argument overload, so a level change must be made in both
            // places.
            Log.v(TAG, msg, th);
        }
    }
}
