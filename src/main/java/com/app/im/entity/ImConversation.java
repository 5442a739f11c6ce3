package com.app.im.entity;

/**
 * 一个聊天会话：对方、最后一条消息与发送状态（-1 为发送失败）
 */
public class ImConversation {
    public String id;
    public String name;
    public String headUrl;
    public String lastMsg;
    public long time;
    public int sendState;
    public String contactAccount;
    public String contactRealName;
    public String contactPhone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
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
