package com.valrivel.lib_base.bus.event;

/**
 * 聊天会话有变化（新消息、已读）
 */
public class ChatEvent implements BaseEvent {
}
