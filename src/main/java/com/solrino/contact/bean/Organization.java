/*
 * An organization node for a multi-type list. getItemType maps the orgType string, together with
 * the isTeacherGroup flag, to one of the Type_ row constants. Serializable is implemented, so
 * whole instances can be written with Java serialization. All fields are public and the accessors
 * do plain reads and writes.
 */
package com.solrino.contact.bean;

import shared.core.widget.entity.MultiItem;

import java.io.Serializable;

public class Organization implements MultiItem, Serializable {
    /**
     * These row types are returned by getItemType and are not orgType codes themselves. For
     * example, Type_Class (3) serves both orgType "3" and "4".
     */
    public static final int Type_School = 1;  //学校类型
    public static final int Type_Teacher = 2;  //老师
    public static final int Type_Class = 3;  //班级
    public static final int Type_Stable = 4;  //稳定通讯录
    public static final int Type_Often_User = 5;  //最近联系人


    public String orgId;      // 组织ID
    public String orgType;    // 组织类型
    public String orgTypeName; // 组织类型名称
    public String orgName;    // 组织名称
    public String parentOrgId; // 父组织ID

    public String userType;   //用户类型
    public String userTypeName;  ///用户类型名称
    public String dataVersion; //数据版本

    /**
     * Consulted only when orgType is "1": true gives Type_Teacher and false gives Type_School.
     */
    public boolean isTeacherGroup = false; ///是否为老师
    /**
     * A primitive int, so it reads 0 until set.
     */
    public int userCount; //人数

    public String getDataVersion() {
        return dataVersion;
    }

    /**
     * Examples: orgType "4" gives Type_Class (3) and "100" gives Type_Stable (4). "2", or any code
     * not listed, falls through to -1, which matches none of the Type_ constants.
     */
    @Override
    public int getItemType() {
        if(getOrgType().equals("1")){
            if(isTeacherGroup){
                return Type_Teacher;
            }else{
                return Type_School;
            }
        }else if(getOrgType().equals("3") || orgType.equals("4")){
            return Type_Class;
        }else if(getOrgType().equals("100")){
            return Type_Stable;
        }else if(getOrgType().equals("101")){
            return Type_Often_User;
        }
        return -1;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getOrgTypeName() {
        return orgTypeName;
    }

    public String getParentOrgId() {
        return parentOrgId;
    }

    public int getUserCount() {
        return userCount;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public boolean isTeacherGroup() {
        return isTeacherGroup;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setOrgTypeName(String orgTypeName) {
        this.orgTypeName = orgTypeName;
    }

    public void setParentOrgId(String parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    /**
     * The setter drops the "is" prefix, while the getter keeps it as isTeacherGroup().
     */
    public void setTeacherGroup(boolean teacherGroup) {
        isTeacherGroup = teacherGroup;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }
}
