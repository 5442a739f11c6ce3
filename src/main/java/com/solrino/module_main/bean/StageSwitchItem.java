/*
 * Holds one entry of a stage, grade and term switcher, filled through its public fields or setters
 * and read back through getters, and reports its item type through MultiItem. getDisplayString
 * builds the label shown for the entry. When isSeniorStage finds stageCode equal to "0003", the
 * label is only the stage name. Any other entry shows grade and term joined by a middle dot.
 */
package com.solrino.module_main.bean;

import android.text.TextUtils;

import shared.core.widget.entity.MultiItem;

public class StageSwitchItem implements MultiItem {

    /**
     * LEVEL_GRAGE and LEVEL_TERM match the 0 and 1 levelType values described on that field, but
     * nothing in this class checks that levelType or itemType holds one of these constants.
     */
    public final static int LEVEL_GRAGE = 0;
    public final static int LEVEL_TERM = 1;
    public final static int TYPE_STAGE = 1;
    public final static int TYPE_GRAGE = 2;


    public String gradeCode;           //年级编码

    public String gradeName;           //年级名称

    public int itemType;               //学段或年级

    public int levelType;              //level = 0 年级布局  level = 1 学期布局

    public String stageCode;           //学段编码

    public String stageName;           //学段名称

    public String termCode;            //学期编码

    public String termName;            //学期名称

    /**
     * termName becomes "" when null or empty, so gradeName "G3" with no term gives "G3·", because
     * the dot is always appended on the non-senior branch.
     */
    public String getDisplayString() {
        StringBuilder builder = new StringBuilder();
        String termNameDisplay = TextUtils.isEmpty(getTermName()) ? "" : getTermName();
        // Senior entries drop the grade and term entirely and show only stageName.
        if (isSeniorStage()) {
            builder.append(stageName);
        } else {
            builder.append(gradeName);
            builder.append("·");
            builder.append(termNameDisplay);
        }
        return builder.toString();
    }


    public String getGradeCode() {
        return gradeCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    /**
     * Satisfies MultiItem by returning the itemType field as last set, which is 0 until
     * setItemType or a direct field write changes it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLevelType() {
        return levelType;
    }

    public String getStageCode() {
        return stageCode;
    }

    public String getStageName() {
        return stageName;
    }

    public String getTermCode() {
        return termCode;
    }

    public String getTermName() {
        return termName;
    }

    /**
     * Exact, case-sensitive match; a null stageCode gives false because equals is called on the
     * literal, not on the field.
     */
    public boolean isSeniorStage() {
        return "0003".equals(stageCode);
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public void setStageCode(String stageCode) {
        this.stageCode = stageCode;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }
}
