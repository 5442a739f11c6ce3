/*
 * Room database that declares three entity tables and hands out their DAOs, and Room generates the
 * concrete subclass. Version is 1 and exportSchema is off, so changing an entity needs a higher
 * version plus a migration or a destructive fallback.
 */
package com.valrivel.lib_db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.app.im.entity.ImConversation;
import com.solrino.chat.bean.ChatMsgItem;

import app.core.data.entity.MessageEntity;
import app.message.dao.ConversationDao;
import app.message.dao.MessageDao;
import app.message.dao.NoticeDao;

/**
 * 本地数据库：消息中心的消息、单聊会话与单聊消息
 */
@Database(entities = {MessageEntity.class, ImConversation.class, ChatMsgItem.class}, version = 1, exportSchema = false)
public abstract class UxinDatabase extends RoomDatabase {

    public abstract MessageDao messageDao();

    public abstract ConversationDao conversationDao();

    public abstract NoticeDao noticeDao();
}
