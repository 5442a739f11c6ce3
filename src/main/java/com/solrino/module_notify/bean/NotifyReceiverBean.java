package com.solrino.module_notify.bean;

import java.util.List;

/**
 * 一条通知的已读/未读接收人（一页）
 */
public class NotifyReceiverBean {
    public int code;
    public int subCode;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String username;
        public String realname;

        public String getUsername() {
            return username;
        }

        public String getRealname() {
            return realname;
        }
    }
}
