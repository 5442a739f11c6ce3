/*
 * Registers receivers through ContextCompat with RECEIVER_NOT_EXPORTED, so broadcasts sent by
 * other apps are not delivered to them.
 */
package app.common.lib.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * 广播接收者的注册：只接收本应用的广播，由同一个 context 注销
 */
public class ReceiverUtils {

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
