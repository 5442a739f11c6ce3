/*
 * Holds cached stage, grade and term codes together with a list of term entries, all as strings,
 * and is marked Serializable. The term list and its entries are plain data; nothing here picks the
 * current term from the list or checks that the codes agree with each other.
 */
package com.solrino.module_main.bean;

import java.io.Serializable;
import java.util.List;

public class CacheStageInfoBean implements Serializable {

    public String currentTermCode;
    public List<EduTermItem> eduTermList;
    public String gradeCode;
    public String stageCode;
    /**
     * Student grade and stage codes are separate fields from gradeCode and stageCode; no method
     * keeps them in step.
     */
    public String studentGradeCode;
    public String studentStageCode;
    public String termCode;
    public String termName;


    /**
     * A non-static inner class, so each EduTermItem is tied to an enclosing CacheStageInfoBean
     * instance and can only be created through one; serializing an item also writes that outer
     * object.
     */
    public class EduTermItem implements Serializable {
        /**
         * The order is held as text, so comparing values directly puts "10" before "9".
         */
        public String displayOrder;
        public String termCode;
        public String termName;

        public String getDisplayOrder() {
            return displayOrder;
        }

        public String getTermCode() {
            return termCode;
        }

        public String getTermName() {
            return termName;
        }

        public void setDisplayOrder(String displayOrder) {
            this.displayOrder = displayOrder;
        }

        public void setTermCode(String termCode) {
            this.termCode = termCode;
        }

        public void setTermName(String termName) {
            this.termName = termName;
        }
    }

    public String getCurrentTermCode() {
        return currentTermCode;
    }

    public List<EduTermItem> getEduTermList() {
        return eduTermList;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public String getStageCode() {
        return stageCode;
    }

    public String getStudentGradeCode() {
        return studentGradeCode;
    }

    public String getStudentStageCode() {
        return studentStageCode;
    }

    public String getTermCode() {
        return termCode;
    }

    public String getTermName() {
        return termName;
    }

    public void setCurrentTermCode(String currentTermCode) {
        this.currentTermCode = currentTermCode;
    }

    public void setEduTermList(List<EduTermItem> eduTermList) {
        this.eduTermList = eduTermList;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    public void setStudentGradeCode(String studentGradeCode) {
        this.studentGradeCode = studentGradeCode;
    }

    public void setStudentStageCode(String studentStageCode) {
        this.studentStageCode = studentStageCode;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }
}
