/*
 * Signature response: code and message are stored, but only data has a getter.
 */
package com.valrivel.lib_base.bean;

/**
 * 文件上传/下载签名，data 为签名
 */
public class UploadSignBean {
    public String code;
    public String message;
    public String data;

    public String getData() {
        return data;
    }
}
