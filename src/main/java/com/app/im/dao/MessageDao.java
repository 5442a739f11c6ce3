package com.app.im.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天消息表，保存在内存中（聊天模块写入）：每个会话的未读数
 */
public class MessageDao {
    private final Map<String, Integer> unread = new HashMap<>();

    public synchronized int countUnread(String conversationId) {
        Integer count = unread.get(conversationId);
        return count == null ? 0 : count;
    }

    public synchronized void deleteByConversation(String conversationId) {
        unread.remove(conversationId);
    }
}
