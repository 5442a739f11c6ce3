/*
 * Plain holder for a response code and a package download URL.
 */
package com.solrino.login.bean;

/**
 * 安装包下载地址
 */
public class ApkUrlBean {
    public String code;
    public String url;
}
