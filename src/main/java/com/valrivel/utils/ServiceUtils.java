/*
 * Starts a service by class using the application context from Utils.
 */
package com.valrivel.utils;

import android.content.Intent;

/**
 * 服务启动
 */
public class ServiceUtils {

    public static void startService(Class<?> cls) {
        Utils.getAppContext().startService(new Intent(Utils.getAppContext(), cls));
    }
}
