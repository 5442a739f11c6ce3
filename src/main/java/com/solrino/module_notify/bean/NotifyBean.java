/*
 * Models a notification-list response: a code, msg, subCode and subMsg envelope wrapped around a
 * list of DataBean entries, each describing one message. Values are kept exactly as set. Only the
 * sender real-name getter adjusts what it returns, and expand is the one field that holds local
 * state rather than received data. The data list stays null until setData is called, and no getter
 * replaces a null list.
 */
package com.solrino.module_notify.bean;

import com.common.base.util.StringUtils;

import java.util.List;

public class NotifyBean {

    /**
     * Takes Java's int default of 0 when never set, as subCode does.
     */
    public int code;
    public String msg;
    public int subCode;
    public String subMsg;
    /**
     * getData returns this same list reference, so changes made through it show up in this bean.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message entry. Every field except expand is a String, including counts such as
     * read_user_num and the send_at time, so any numeric or date use needs parsing by the caller.
     */
    public static class DataBean {

        public String attachment;
        public String content;
        public String extra_data;
        public String extra_id;
        public String msg_id;
        public String msg_type;
        public String read;
        public String read_user_num;
        public String receiver_user_num;
        public String send_at;
        public String sender_realname;
        public String sender_username;
        public String title;
        public String url;
        /**
         * Local UI flag that starts false for every new entry. Nothing here derives it from the
         * other fields, so it changes only through setExpand or direct assignment.
         */
        public boolean expand = false;

        public String getAttachment() {
            return attachment;
        }

        public String getContent() {
            return content;
        }

        public String getExtra_data() {
            return extra_data;
        }

        public String getExtra_id() {
            return extra_id;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public String getRead() {
            return read;
        }

        public String getRead_user_num() {
            return read_user_num;
        }

        public String getReceiver_user_num() {
            return receiver_user_num;
        }

        public String getSend_at() {
            return send_at;
        }

        /**
         * Unlike the other getters, this one passes the value through StringUtils.nullToEmpty.
         * Reading the public field directly can still give null where this getter returns the
         * substituted value.
         */
        public String getSender_realname() {
            return StringUtils.nullToEmpty(sender_realname);
        }

        public String getSender_username() {
            return sender_username;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExtra_data(String extra_data) {
            this.extra_data = extra_data;
        }

        public void setExtra_id(String extra_id) {
            this.extra_id = extra_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public void setRead_user_num(String read_user_num) {
            this.read_user_num = read_user_num;
        }

        public void setReceiver_user_num(String receiver_user_num) {
            this.receiver_user_num = receiver_user_num;
        }

        public void setSend_at(String send_at) {
            this.send_at = send_at;
        }

        public void setSender_realname(String sender_realname) {
            this.sender_realname = sender_realname;
        }

        public void setSender_username(String sender_username) {
            this.sender_username = sender_username;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
