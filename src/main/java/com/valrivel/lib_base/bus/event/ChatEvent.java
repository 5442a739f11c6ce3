package com.valrivel.lib_base.bus.event;

/**
 * 收到新的单聊消息
 */
public class ChatEvent implements BaseEvent {
}
