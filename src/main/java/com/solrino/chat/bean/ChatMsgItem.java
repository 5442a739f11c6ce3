/*
 * A single chat message that is both a Room row and a chat list item, whose view type depends on
 * who sent it. The repository, view model and polling service read and write its public fields
 * directly, and the accessors only wrap those same fields.
 */
package com.solrino.chat.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import shared.core.widget.entity.MultiItem;

/**
 * 单聊消息，也是本地数据库 chat_msg 表的一行。msgType：11 文字，21 图片，31 语音（20、30 为对方的图片、语音）
 */
@Entity(tableName = "chat_msg")
public class ChatMsgItem implements MultiItem {
    /**
     * 服务器的消息 id；未发出的消息为本地生成的 id
     */
    @PrimaryKey
    @NonNull
    public String msgId = "";
    /**
     * 所属会话（对方账号）
     */
    public String conversationId;
    /**
     * ChatRepository.summary compares this against the type codes in the class comment to build
     * the conversation preview.
     */
    public int msgType;
    public String text;
    public String picPath;
    public int picPathType;
    public String audioPath;
    public long audioDuration;
    /**
     * The polling service groups incoming messages into conversations by this value.
     */
    public String sender_id;
    public String sender_realName;
    /**
     * 发送人的电话（服务器给出，不存库）
     */
    @Ignore
    public String sender_phone;
    /**
     * The view model sets this to System.currentTimeMillis() for messages created on this device.
     * When a batch is saved, the last message's value becomes the conversation time.
     */
    public long time;
    /**
     * 0 已发送，1 发送中，-1 发送失败
     */
    public int sendState;
    /**
     * 0 未读，1 已读
     */
    public int isRead;

    /**
     * 列表项类型：1 自己发的，2 对方发的
     */
    @Override
    public int getItemType() {
        // A null sender_id, or one that differs from the current user name, gives type 2, so a
        // message with no sender is shown as the other side's.
        return sender_id != null && sender_id.equals(app.base.core.util.RoleUtils.getUserName()) ? 1 : 2;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setPicPathType(int picPathType) {
        this.picPathType = picPathType;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setSender_realName(String sender_realName) {
        this.sender_realName = sender_realName;
    }

    public void setText(String text) {
        this.text = text;
    }
}
