package com.valrivel.lib_base.bus;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.jeremyliao.liveeventbus.core.Observable;

public class LiveBus {

    /**
     * 配置LiveBus
     */
    public static void config(boolean enableLogger) {
        LiveEventBus.config().lifecycleObserverAlwaysActive(true);
        LiveEventBus.config().setLogger(new VDefaultLogger());
        // Only this setting comes from the caller; the other two calls are fixed.
        LiveEventBus.config().enableLogger(enableLogger);
    }

    /**
     * 创建一个支持传递泛型的组件
     * @param key 区别不同组件
     * @param clazz 传递的消息类型
     */
    public static <T> Observable<T> get(@NonNull String key, @NonNull Class<T> clazz) {
        return LiveEventBus.get(key, clazz);
    }

    /**
     * 创建一个接收任意类型消息的组件
     * @param key 区别不同组件
     * @return 接收任意类型消息的组件
     */
    public static Observable<Object> get(@NonNull String key) {
        return LiveEventBus.get(key, Object.class);
    }

    /**
     * 创建一个接收和当前class相同类型的消息的组件
     * @param clazz 事件Class，对应事件消息类型
     * @return 接收和当前class相同类型的消息的组件
     */
    public static <T extends LiveEvent> Observable<T> get(@NonNull Class<T> clazz) {
        // Uses the fully qualified class name as the key. For example, MessageEvent gives
        // "com.valrivel.lib_base.bus.event.MessageEvent", which is the same key a string caller would
        // pass for that name.
        return LiveEventBus.get(clazz.getName(), clazz);
    }
}
