/*
 * Holds one audit record as plain strings and is marked Serializable. Fields are public and also
 * exposed through getters and setters, so both routes read and write the same state.
 */
package com.solrino.module_main.bean;

import java.io.Serializable;

public class AuditDataBean implements Serializable {

    /**
     * Every value, including times, state and type, is kept as a String; nothing here parses,
     * validates or converts it, so callers must interpret formats themselves.
     */
    public  String addTime;
    public  String auditState;
    public  String auditType;
    /**
     * auditTypeName is stored separately from auditType; no method keeps the two consistent.
     */
    public  String auditTypeName;
    public  String id;
    public  String message;
    public  String modifyRealName;
    /**
     * modifyRealName and modifyTime sit beside realName and addTime as independent fields, with no
     * link between them enforced.
     */
    public  String modifyTime;
    public  String phone;
    public  String realName;
    public  String schClasses;
    public  String subjects;

    public String getAddTime() {
        return addTime;
    }

    public String getAuditState() {
        return auditState;
    }

    public String getAuditType() {
        return auditType;
    }

    public String getAuditTypeName() {
        return auditTypeName;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getModifyRealName() {
        return modifyRealName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getSchClasses() {
        return schClasses;
    }

    public String getSubjects() {
        return subjects;
    }

    /**
     * Setters assign as given, including null, with no checks.
     */
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public void setAuditTypeName(String auditTypeName) {
        this.auditTypeName = auditTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setModifyRealName(String modifyRealName) {
        this.modifyRealName = modifyRealName;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSchClasses(String schClasses) {
        this.schClasses = schClasses;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }
}
