package com.solrino.module_notify.bean;

/**
 * 发布消息的结果
 */
public class PublishResultBean {
    public boolean success;
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
