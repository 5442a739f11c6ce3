/*
 * Holds a reply made of a status part (code, subCode, message, subMsg) and a list of DataBean
 * entries, each entry carrying one set of role fields. Every field is public and also has a plain
 * getter and setter that read or write that same field with no checks, so both ways of access see
 * one state. Nothing is checked or defaulted, and any field not set stays null.
 */
package com.valrivel.lib_base.bean;

import java.util.List;

public class ChooseRoleBean {


    /**
     * Kept as a String, so compare status values with equals, not ==.
     */
    public String code;
    public String subCode;
    public String subMsg;
    public String message;
    /**
     * Null until set. getData returns this same list object, not a copy, so adding to or removing
     * from the returned list changes this bean.
     */
    public List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    /**
     * One role entry of nine String fields: role, userType, userTypeName and username each have a
     * biz-prefixed partner, and orgId stands alone. The plain and biz fields sit side by side, and
     * no method here copies one into the other or compares them.
     */
    public static class DataBean {
        /**
         * bizRole :
         * bizUserType :
         * bizUserTypeName :
         * bizUsername :
         * orgId :
         * role : jsdz
         * userType : jsdz
         * userTypeName : 教师端
         * username :
         */

        public String bizRole;
        public String bizUserType;
        public String bizUserTypeName;
        public String bizUsername;
        public String orgId;
        public String role;
        public String userType;
        public String userTypeName;
        public String username;

        public String getBizRole() {
            return bizRole;
        }

        public String getBizUserType() {
            return bizUserType;
        }

        public String getBizUserTypeName() {
            return bizUserTypeName;
        }

        public String getBizUsername() {
            return bizUsername;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getRole() {
            return role;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserTypeName() {
            return userTypeName;
        }

        public String getUsername() {
            return username;
        }

        public void setBizRole(String bizRole) {
            this.bizRole = bizRole;
        }

        public void setBizUserType(String bizUserType) {
            this.bizUserType = bizUserType;
        }

        public void setBizUserTypeName(String bizUserTypeName) {
            this.bizUserTypeName = bizUserTypeName;
        }

        public void setBizUsername(String bizUsername) {
            this.bizUsername = bizUsername;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
