package com.app.im.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知表，保存在内存中（通知模块写入）：每种通知的未读数
 */
public class NoticeDao {
    private final Map<Integer, Integer> unread = new HashMap<>();

    public synchronized int countUnreadByType(int type) {
        Integer count = unread.get(type);
        return count == null ? 0 : count;
    }
}
