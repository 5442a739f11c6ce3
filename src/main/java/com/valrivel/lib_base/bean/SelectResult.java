package com.valrivel.lib_base.bean;

import java.io.Serializable;

/**
 * 选人界面选中的一个人
 */
public class SelectResult implements Serializable {
    public String username;
    public String realName;

    public SelectResult(String username, String realName) {
        this.username = username;
        this.realName = realName;
    }

    public String getUsername() {
        return username;
    }
}
