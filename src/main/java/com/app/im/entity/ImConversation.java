/*
 * Room entity for the conversation table: a one-to-one chat keyed by id, with a last-message
 * preview, timestamp, send state and contact details, exposed through plain getters.
 */
package com.app.im.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 单聊会话，id 为对方账号
 */
@Entity(tableName = "conversation")
public class ImConversation {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String name;
    public String lastMsg;
    public long time;
    /**
     * -1 最后一条消息发送失败
     */
    public int sendState;
    public String headUrl;
    public String contactAccount;
    public String contactRealName;
    public String contactPhone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public long getTime() {
        return time;
    }

    public int getSendState() {
        return sendState;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getContactAccount() {
        return contactAccount;
    }

    public String getContactRealName() {
        return contactRealName;
    }

    public String getContactPhone() {
        return contactPhone;
    }
}
