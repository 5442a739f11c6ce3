/*
 * Generic user-service response in which a boolean flag, not a code, decides success.
 */
package com.valrivel.lib_base.bean;

/**
 * 用户服务的响应：success 与 data，失败时 message 为原因
 */
public class BaseUserResponse<T> {
    public boolean success;
    public String message;
    public T data;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
