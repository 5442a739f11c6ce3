/*
 * Plain holder for a teacher's avatar address, name and coin count, with one getter and setter per
 * field; the fields are also public, so callers can bypass the accessors.
 */
package com.solrino.module_main.bean;

/**
 * 老师信息
 */
public class TeacherInfo {
    /** 　老师头像地址 */
    public String headPhoto;

    /** 　老师姓名 */
    public String trueName;

    /** 　老师学币 */
    public int UCoinCount;

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public int getUCoinCount() {
        return UCoinCount;
    }

    public void setUCoinCount(int UCoinCount) {
        this.UCoinCount = UCoinCount;
    }
}
