/*
 * Teacher detail response: a success flag plus phone, school name and a single allClassInfo
 * string. data stays null unless set, so getData can return null.
 */
package com.valrivel.lib_base.bean;

/**
 * 教师详情，整个响应保存在 SP user_detail_info
 */
public class TeacherDetailInfo {
    public boolean success;
    public DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String phone;
        public String schoolName;
        public String allClassInfo;

        public String getPhone() {
            return phone;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getAllClassInfo() {
            return allClassInfo;
        }
    }
}
