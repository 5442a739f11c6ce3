/*
 * Counts unread message-center rows of a given type.
 */
package app.message.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * 通知公告：消息中心里某一类型的消息
 */
@Dao
public interface NoticeDao {

    @Query("SELECT COUNT(*) FROM message WHERE msgType = :type AND isRead = 0")
    int countUnreadByType(int type);
}
