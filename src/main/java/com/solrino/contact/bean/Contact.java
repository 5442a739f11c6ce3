/*
 * A plain, mutable holder for one contact's display data. Every field is public, and each getter
 * and setter only reads or writes its own field with no checks, so null strings pass through
 * unchanged.
 */
package com.solrino.contact.bean;

public class Contact {
    public String name;
    public String telphone;
    /**
     * firstChar and pinyin are stored separately and nothing here derives one from the other, so
     * callers that set one must keep the other consistent themselves.
     */
    public char firstChar;
    public String pinyin;

    public String headshipCode; // 职务编码

    public String headshipName; //职务描述
    public String headIconUrl; // 头像

    public String userType;   //用户类型
    public String userTypeName;  ///用户类型名称
    public String realName;
    /**
     * level is a primitive int, so a contact that never had it set reads 0, not null.
     */
    public int level; ///等级

    public char getFirstChar() {
        return firstChar;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public String getHeadshipCode() {
        return headshipCode;
    }

    public String getHeadshipName() {
        return headshipName;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getRealName() {
        return realName;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public void setFirstChar(char firstChar) {
        this.firstChar = firstChar;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public void setHeadshipCode(String headshipCode) {
        this.headshipCode = headshipCode;
    }

    public void setHeadshipName(String headshipName) {
        this.headshipName = headshipName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }
}
