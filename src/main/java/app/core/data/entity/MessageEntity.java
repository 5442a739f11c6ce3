/*
 * Holds one message-center message, mapped by Room to the message table and also filled from the
 * server's list response. The plain getters expose the text fields, and isRead tracks the read
 * state.
 */
package app.core.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 消息中心的消息：服务器列表接口的一项，也是本地数据库 message 表的一行
 */
@Entity(tableName = "message")
public class MessageEntity {
    @PrimaryKey
    @NonNull
    public String id = "";
    public int msgType;
    public String title;
    public String content;
    public String extra_data;
    public String url;
    public String send_at;
    /**
     * 0 未读，1 已读
     */
    public int isRead;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getExtra_data() {
        return extra_data;
    }

    public String getUrl() {
        return url;
    }

    public String getSend_at() {
        return send_at;
    }
}
