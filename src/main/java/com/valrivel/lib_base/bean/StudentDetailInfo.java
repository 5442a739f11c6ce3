/*
 * Describes one student: school, grade, class and area data, identity fields and card fields, all
 * as Strings. Apart from plain getters and setters for the public fields, two methods derive card
 * checks from cardType and cardProvider. Both checks call equals on the literal "5", so null
 * fields give false instead of throwing. The class is Serializable and is the type of
 * ParentDetailInfo's stuInfo field.
 */
package com.valrivel.lib_base.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class StudentDetailInfo implements Serializable {


    /**
     * phone :
     * sex :
     * classId :
     * areaId :
     * studentNumber :
     * patCard :
     * liveInSchool :
     * rfidCode :
     * cardType :
     * className :
     * gradeName :
     * schoolName :
     * alias :
     * headPhoto
     * cardProvider: 发卡类型
     */
    public String gradeName;
    public String headPhoto;
    public String className;
    /**
     * Kept separate from patCard and rfidCode; nothing here derives one from another.
     */
    public String studentNumber;
    public String realName;
    public String alias;
    public String patCard;
    public String sex;
    public String schoolId;
    public String gradeCode;
    /**
     * Stored as text like every other field here, so flags such as this one and sex must be
     * compared as Strings.
     */
    public String liveInSchool;
    public String studyStageCode;
    public String schoolName;
    public String areaId;
    public String rfidCode;
    public String phone;
    public String classId;
    public String cardType;
    /**
     * Read together with cardType by isTianBoECard; isESCard does not look at it.
     */
    public String cardProvider;

    public String getGradeName() {
        return gradeName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getClassName() {
        return className;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public String getRealName() {
        return realName;
    }

    public String getAlias() {
        return alias;
    }

    public String getPatCard() {
        return patCard;
    }

    public String getSex() {
        return sex;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public String getLiveInSchool() {
        return liveInSchool;
    }

    public String getStudyStageCode() {
        return studyStageCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getRfidCode() {
        return rfidCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getClassId() {
        return classId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardProvider() {
        return cardProvider;
    }

    /**
     * True only when cardType is exactly the text "5". Null and "" are rejected by the isEmpty
     * test, and values such as "05" or " 5" fail equals.
     */
    public boolean isESCard(){
        return !TextUtils.isEmpty(getCardType()) && ("5".equals(getCardType()));
    }

    /**
     * Needs both cardType and cardProvider to be "5". Every card it accepts therefore also passes
     * isESCard, but not the other way round: cardType "5" with cardProvider "3" passes isESCard
     * and fails here.
     */
    public boolean isTianBoECard(){
        return "5".equals(getCardType()) && "5".equals(getCardProvider());
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCardProvider(String cardProvider) {
        this.cardProvider = cardProvider;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setLiveInSchool(String liveInSchool) {
        this.liveInSchool = liveInSchool;
    }

    public void setPatCard(String patCard) {
        this.patCard = patCard;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRfidCode(String rfidCode) {
        this.rfidCode = rfidCode;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public void setStudyStageCode(String studyStageCode) {
        this.studyStageCode = studyStageCode;
    }
}
