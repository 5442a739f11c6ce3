/*
 * Room access to the conversation table: lists, upserts and deletes single-chat conversations.
 */
package app.message.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.app.im.entity.ImConversation;

import java.util.List;

/**
 * 单聊会话
 */
@Dao
public interface ConversationDao {

    /**
     * 全部会话，最近的在前
     */
    @Query("SELECT * FROM conversation ORDER BY time DESC")
    List<ImConversation> queryAll();

    /**
     * With REPLACE, a conversation whose primary key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ImConversation conversation);

    /**
     * Room finds the row to delete by its primary key.
     */
    @Delete
    void delete(ImConversation conversation);
}
