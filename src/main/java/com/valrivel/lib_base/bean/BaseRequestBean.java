package com.valrivel.lib_base.bean;

/**
 * 接口结果：success、code、message 与数据
 */
public class BaseRequestBean<T> {
    public boolean success;
    public String code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
