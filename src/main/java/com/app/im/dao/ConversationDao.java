/*
 * In-memory conversation list guarded by the instance lock. Queries return a copy, so callers can
 * iterate while others delete.
 */
package com.app.im.dao;

import com.app.im.entity.ImConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话表，保存在内存中；写入它的聊天模块还不在构建中
 */
public class ConversationDao {
    private final List<ImConversation> conversations = new ArrayList<>();

    public synchronized List<ImConversation> queryAll() {
        return new ArrayList<>(conversations);
    }

    public synchronized void delete(ImConversation conversation) {
        // ImConversation does not override equals, so only the same instance is removed.
        conversations.remove(conversation);
    }
}
