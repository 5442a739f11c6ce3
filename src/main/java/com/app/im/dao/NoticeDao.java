/*
 * In-memory unread counts per notice type, read under the instance lock. Unknown types count as
 * zero.
 */
package com.app.im.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知表，保存在内存中：每种通知的未读数；写入它的通知模块还不在构建中
 */
public class NoticeDao {
    private final Map<Integer, Integer> unread = new HashMap<>();

    public synchronized int countUnreadByType(int type) {
        Integer count = unread.get(type);
        return count == null ? 0 : count;
    }
}
