/*
 * Turns each received broadcast into a MessageEvent and posts it on the LiveBus channel keyed by
 * that class.
 */
package com.solrino.module_main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.bus.event.MessageEvent;

/**
 * 通知广播：把消息类型（extra messageType）作为 MessageEvent 发给各页面
 */
public class NotifyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MessageEvent event = new MessageEvent();
        // A missing messageType extra gives 0.
        event.setMessageType(intent.getIntExtra("messageType", 0));
        LiveBus.get(MessageEvent.class).post(event);
    }
}
