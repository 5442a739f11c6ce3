/*
 * One selected person, holding a username and a real name. Serializable lets it travel in Intent
 * extras or a Bundle.
 */
package com.valrivel.lib_base.bean;

import java.io.Serializable;

/**
 * 选人页面（/Contact/SelectPerson）选中的一个人，随 select_person_result 返回
 */
public class SelectResult implements Serializable {
    public String username;
    public String realname;

    /**
     * Leaves both fields null; used when the object is filled after construction.
     */
    public SelectResult() {
    }

    public SelectResult(String username, String realname) {
        this.username = username;
        this.realname = realname;
    }

    public String getUsername() {
        return username;
    }

    public String getRealname() {
        return realname;
    }
}
