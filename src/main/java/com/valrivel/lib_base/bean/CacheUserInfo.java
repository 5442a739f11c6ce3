/*
 * Mutable holder for the signed-in user's session and profile: tokens and their expiry flags, plus
 * name, phone, school, class and grade details. Every field is public. Most fields also have a
 * getter and a setter, but refreshToken, expired and clientLoginTime have setters only. All values
 * are stored as given, with no checks, defaults or derived fields.
 */
package com.valrivel.lib_base.bean;

/**
 * 当前登录用户：登录结果（SP user_info）与用户详情合并而成
 */
public class CacheUserInfo {
    public String accessToken;
    public String refreshToken;
    /**
     * Set through setExpired; nothing here derives it from clientLoginTime or the tokens.
     */
    public boolean expired;
    public boolean refreshTokenExpired;
    public String userType;
    public String realName;
    public String userName;
    public String token_type;
    /**
     * Kept as text; it is not parsed or compared here.
     */
    public String clientLoginTime;
    /**
     * Kept separately from userName; no code here links the two.
     */
    public String bizUserName;
    public String bizRealName;
    public String bizUsertype;
    /**
     * Identifiers such as areaId and classId are strings, so no numeric form is assumed.
     */
    public String areaId;
    public String phone;
    public String schoolName;
    /**
     * Free text stored next to classId; the setters change each one separately, so keeping the two
     * matching is up to the caller.
     */
    public String classInfo;
    public String classId;
    public String gradeName;
    public String gradeCode;
    public String studyStageCode;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean isRefreshTokenExpired() {
        return refreshTokenExpired;
    }

    public void setRefreshTokenExpired(boolean refreshTokenExpired) {
        this.refreshTokenExpired = refreshTokenExpired;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setClientLoginTime(String clientLoginTime) {
        this.clientLoginTime = clientLoginTime;
    }

    public String getBizUserName() {
        return bizUserName;
    }

    public void setBizUserName(String bizUserName) {
        this.bizUserName = bizUserName;
    }

    public String getBizRealName() {
        return bizRealName;
    }

    public void setBizRealName(String bizRealName) {
        this.bizRealName = bizRealName;
    }

    public String getBizUsertype() {
        return bizUsertype;
    }

    public void setBizUsertype(String bizUsertype) {
        this.bizUsertype = bizUsertype;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(String classInfo) {
        this.classInfo = classInfo;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getStudyStageCode() {
        return studyStageCode;
    }

    public void setStudyStageCode(String studyStageCode) {
        this.studyStageCode = studyStageCode;
    }
}
