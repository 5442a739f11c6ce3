/*
 * Room access to two tables: message-center entries, which are observed as LiveData, and
 * single-chat messages, which are read, counted, marked and deleted per conversation id.
 */
package app.message.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.solrino.chat.bean.ChatMsgItem;

import java.util.List;

import app.core.data.entity.MessageEntity;

/**
 * 消息：消息中心的消息（message 表）与单聊消息（chat_msg 表）
 */
@Dao
public interface MessageDao {

    /**
     * 消息中心的全部消息，新的在前；表变化时重新发出
     */
    @Query("SELECT * FROM message ORDER BY send_at DESC")
    LiveData<List<MessageEntity>> getAllMessages();

    /**
     * Rows whose primary key already exists are replaced, so inserting the same messages again
     * refreshes them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessages(List<MessageEntity> messages);

    /**
     * 通知公告（类型 1）的消息全部标为已读
     */
    @Query("UPDATE message SET isRead = 1 WHERE msgType = 1")
    void updateNotifyMessages();

    /**
     * 会话中对方发来的未读消息数
     */
    @Query("SELECT COUNT(*) FROM chat_msg WHERE conversationId = :conversationId AND isRead = 0")
    int countUnread(String conversationId);

    @Query("DELETE FROM chat_msg WHERE conversationId = :conversationId")
    void deleteByConversation(String conversationId);

    /**
     * Oldest first, the reverse of the message-center order.
     */
    @Query("SELECT * FROM chat_msg WHERE conversationId = :conversationId ORDER BY time")
    List<ChatMsgItem> queryChatMessages(String conversationId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChatMessages(List<ChatMsgItem> messages);

    /**
     * Marks every row of the conversation as read, so countUnread returns 0 afterwards.
     */
    @Query("UPDATE chat_msg SET isRead = 1 WHERE conversationId = :conversationId")
    void markRead(String conversationId);

    /**
     * Deletes by message id across all conversations.
     */
    @Query("DELETE FROM chat_msg WHERE msgId = :msgId")
    void deleteChatMessage(String msgId);
}
