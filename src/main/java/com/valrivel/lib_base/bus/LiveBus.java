package com.valrivel.lib_base.bus;

import androidx.annotation.NonNull;

import d.o.a.b_2;
import d.o.a.c.c_2;
import d.o.a.c.e_2;

public class LiveBus {

    /**
     * 配置LiveBus
     */
    public static void config(boolean lifeCycleObserverAlwaysActive) {
        b_2.a().c(true);
        b_2.a().e(new VDefaultLogger());
        // Only this setting comes from the caller; the other two calls are fixed.
        b_2.a().b(lifeCycleObserverAlwaysActive);
    }

    /**
     * 创建一个支持传递泛型的组件
     * @param key 区别不同组件
     * @param clazz 传递的消息类型
     */
    public static <T> e_2<T> get(@NonNull String key, @NonNull Class<T> clazz) {
        return b_2.d(key, clazz);
    }

    /**
     * 创建一个接收任意类型消息的组件
     * @param key 区别不同组件
     * @return 接收任意类型消息的组件
     */
    public static e_2<Object> get(@NonNull String key) {
        return b_2.d(key, Object.class);
    }

    /**
     * 创建一个接收和当前class相同类型的消息的组件
     * @param clazz 事件Class，对应事件消息类型
     * @return 接收和当前class相同类型的消息的组件
     */
    public static <T extends c_2> e_2<T> get(@NonNull Class<T> clazz) {
        // Uses the fully qualified class name as the key. For example, MessageEvent gives
        // "com.valrivel.lib_base.bus.event.MessageEvent", which is the same key a string caller would
        // pass for that name.
        return b_2.d(clazz.getName(), clazz);
    }
}
