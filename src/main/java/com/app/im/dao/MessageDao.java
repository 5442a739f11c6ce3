/*
 * In-memory unread counts per conversation id, read and cleared under the instance lock. An
 * unknown id counts as zero.
 */
package com.app.im.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天消息表，保存在内存中：每个会话的未读数；写入它的聊天模块还不在构建中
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
