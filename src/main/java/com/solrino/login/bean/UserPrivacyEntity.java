/*
 * Plain holder; LoginActivity parses it from stored JSON and uses the url.
 */
package com.solrino.login.bean;

/**
 * 隐私协议的当前版本与页面地址
 */
public class UserPrivacyEntity {
    public String version;
    public String url;
}
