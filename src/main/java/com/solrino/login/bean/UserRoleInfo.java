/*
 * Adds a login-type tag to the inherited role list; LoginActivity checks it for "login_type_wx" to
 * choose token login.
 */
package com.solrino.login.bean;

import com.valrivel.lib_base.bean.ChooseRoleBean;

/**
 * 账号下的角色列表；type 标明来自账号登录（login_type_phone）还是微信登录（login_type_wx）
 */
public class UserRoleInfo extends ChooseRoleBean {
    public String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
