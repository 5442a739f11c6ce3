/*
 * Describes a parent (type, account, phone, real name and photo), with the related student held as
 * a StudentDetailInfo; the accessors only read and write the public fields.
 */
package com.valrivel.lib_base.bean;

import java.io.Serializable;

public class ParentDetailInfo implements Serializable {
    public String parentType;
    public String parentAccount;
    public String phone;
    public String realName;
    public String headPhoto;
    /**
     * StudentDetailInfo is also Serializable, so serializing a parent writes the nested student
     * along with it. stuInfo may be null, and getStuInfo returns that same object, not a copy.
     */
    public StudentDetailInfo stuInfo;

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getParentAccount() {
        return parentAccount;
    }

    public String getParentType() {
        return parentType;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public StudentDetailInfo getStuInfo() {
        return stuInfo;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setParentAccount(String parentAccount) {
        this.parentAccount = parentAccount;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setStuInfo(StudentDetailInfo stuInfo) {
        this.stuInfo = stuInfo;
    }
}
