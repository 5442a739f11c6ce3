/*
 * Holds code, msg and data privately; only code and msg have setters, and no field has a getter.
 */
package com.solrino.module_web.bean;

/**
 * 网页上传的结果：服务器的回复（code、msg、data），上传失败时 code 为 "500"
 */
public class UploadResult {
    private String code;
    private String msg;
    private Object data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
