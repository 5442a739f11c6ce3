/*
 * Shows remind broadcasts as dialogs while its activity is in the foreground. The receiver is
 * registered on ON_RESUME and unregistered on ON_PAUSE, so this object must be added as an
 * observer to the activity's lifecycle. Broadcasts sent while the activity is paused are neither
 * delivered nor queued.
 */
package com.valrivel.lib_base.receiver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 界面在前台时接收 RemindService 的通告并弹框显示
 */
public class RemindReceiverObserver implements LifecycleObserver {
    private final Activity activity;
    /**
     * Held as one instance so that the same receiver is registered and later unregistered.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread, so the dialog can be shown directly.
            new AlertDialog.Builder(activity)
                    .setMessage(intent.getStringExtra(RemindService.EXTRA_MESSAGE))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    };

    public RemindReceiverObserver(Activity activity) {
        this.activity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        ContextCompat.registerReceiver(activity, receiver, new IntentFilter(RemindService.ACTION_REMIND),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Pairs with the registration in onResume.
        activity.unregisterReceiver(receiver);
    }
}
