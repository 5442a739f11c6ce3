package com.valrivel.lib_base.bean;

/**
 * 通用响应：code 为 "200"/"0" 时成功，失败时 message 说明原因
 */
public class BaseRequestBean {
    public String code;
    public String message;
}
