/*
 * Groups a client id, a user name, an expiry number exp, jti, a client-only flag, a scope list and
 * a nested Userinfo with the account's ids and names. Accessors read and write the public fields
 * with no checks or conversions. exp and isClientOnly are boxed types, so each may be null and
 * needs a null check before unboxing.
 */
package com.valrivel.lib_base.bean;

import java.io.Serializable;
import java.util.List;

public class TokenBean implements Serializable{

    public Userinfo userinfo;
    public String client_id;
    public String user_name;
    /**
     * An Integer, not an int: it is null when absent, and assigning getExp() to an int while it is
     * null throws NullPointerException.
     */
    public Integer exp;
    public String jti;
    public Boolean isClientOnly;
    /**
     * Null until set. The getter returns this same list, so changes made through it reach this
     * bean.
     */
    public List<String> scope;

    public String getClient_id() {
        return client_id;
    }

    public Integer getExp() {
        return exp;
    }

    public String getJti() {
        return jti;
    }

    public List<String> getScope() {
        return scope;
    }

    public String getUser_name() {
        return user_name;
    }

    public Userinfo getUserinfo() {
        return userinfo;
    }

    /**
     * Returns the boxed Boolean as stored, so using it directly in an if or with ! throws
     * NullPointerException when the field is null; Boolean.TRUE.equals(isIsClientOnly()) treats
     * null as false.
     */
    public Boolean isIsClientOnly() {
        return isClientOnly;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setExp(Integer exp) {
        this.exp = exp;
    }

    /**
     * The parameter is named clientOnly, so the unqualified name on the left is the field
     * isClientOnly.
     */
    public void setIsClientOnly(Boolean clientOnly) {
        isClientOnly = clientOnly;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setScope(List<String> scope) {
        this.scope = scope;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUserinfo(Userinfo userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Holds the account fields. usertype and realname each have a biz-prefixed partner,
     * bizUsername has no plain partner, and no method links any pair.
     */
    public static class Userinfo {

        public String orgId;
        public String scanNumber;
        public String usertype;
        public String scanNumberType;
        public String realname;
        public String areaId;
        public String bizUsertype;
        public String bizRealname;
        public String bizUsername;

        public String getAreaId() {
            return areaId;
        }

        public String getBizRealname() {
            return bizRealname;
        }

        public String getBizUsername() {
            return bizUsername;
        }

        public String getBizUsertype() {
            return bizUsertype;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getRealname() {
            return realname;
        }

        public String getScanNumber() {
            return scanNumber;
        }

        public String getScanNumberType() {
            return scanNumberType;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setBizRealname(String bizRealname) {
            this.bizRealname = bizRealname;
        }

        public void setBizUsername(String bizUsername) {
            this.bizUsername = bizUsername;
        }

        public void setBizUsertype(String bizUsertype) {
            this.bizUsertype = bizUsertype;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setScanNumber(String scanNumber) {
            this.scanNumber = scanNumber;
        }

        public void setScanNumberType(String scanNumberType) {
            this.scanNumberType = scanNumberType;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }
    }
}
