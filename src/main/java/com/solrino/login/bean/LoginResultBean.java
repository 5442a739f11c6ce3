/*
 * Carries a login response: the token pair with its type and expiry flags, the account and
 * business-user names, the login time and the user detail block. The fields are public and have no
 * setters, so they are filled directly, such as by JSON binding; the getters only read them.
 */
package com.solrino.login.bean;

import com.valrivel.lib_base.bean.TokenBean;

/**
 * 登录结果，以 JSON 存于 SP user_info
 */
public class LoginResultBean {
    public String access_token;
    public String refresh_token;
    public String token_type;
    public boolean accessTokenExpired;
    public boolean refreshTokenExpired;
    public String userName;
    public String loginTime;
    public String bizUserName;
    public String bizRealName;
    public String bizUserType;
    public TokenBean.Userinfo userinfo;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public boolean isAccessTokenExpired() {
        return accessTokenExpired;
    }

    public boolean isRefreshTokenExpired() {
        return refreshTokenExpired;
    }

    public String getUserName() {
        return userName;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getBizUserName() {
        return bizUserName;
    }

    public String getBizRealName() {
        return bizRealName;
    }

    public String getBizUserType() {
        return bizUserType;
    }

    public TokenBean.Userinfo getUserinfo() {
        return userinfo;
    }

    @Override
    public String toString() {
        // Both tokens and the user detail block are left out, so printing an instance shows only
        // the names and the token type.
        return "LoginResultBean{userName=" + userName + ", bizUserName=" + bizUserName + ", token_type=" + token_type + "}";
    }
}
