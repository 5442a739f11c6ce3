/*
 * Turns a start request that carries EXTRA_MESSAGE into an ACTION_REMIND broadcast with the same
 * text, sent only to this app's package. A request without the extra does nothing.
 */
package com.valrivel.lib_base.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 强制推送的通告：收到带 EXTRA_MESSAGE 的启动请求时广播给前台界面
 */
public class RemindService extends Service {
    public static final String ACTION_REMIND = "com.valrivel.lib_base.action.REMIND";
    public static final String EXTRA_MESSAGE = "remind_message";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_MESSAGE)) {
            Intent remind = new Intent(ACTION_REMIND).setPackage(getPackageName());
            remind.putExtra(EXTRA_MESSAGE, intent.getStringExtra(EXTRA_MESSAGE));
            sendBroadcast(remind);
        }
        // After the process is killed, the system does not recreate this service on its own.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
