/*
 * Generic portal response holding a string code, a message and a typed data payload.
 */
package com.valrivel.lib_base.bean;

/**
 * 门户接口的响应：code 为 "200" 时成功，data 为结果，message 为提示
 */
public class BaseRequestBean<T> {
    public String code;
    public String message;
    public T data;

    public boolean isSuccess() {
        // Compares strings, so a null code, or a value such as "0200", counts as failure.
        return "200".equals(code);
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
