/*
 * A singleton that posts any event to the LiveBus channel keyed by the event's fully qualified
 * class name, so observers subscribe by that name.
 */
package com.common.base.event;

import com.valrivel.lib_base.bus.LiveBus;

/**
 * 应用内事件：以事件的类名为 key 发到 LiveBus
 */
public class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        LiveBus.get(event.getClass().getName()).post(event);
    }
}
