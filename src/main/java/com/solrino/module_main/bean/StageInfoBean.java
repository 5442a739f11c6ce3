/*
 * A school stage with a code and a name, plus its grades, each a code and name.
 */
package com.solrino.module_main.bean;

import java.util.List;

/**
 * 学段及其年级
 */
public class StageInfoBean {
    public String stageCode;
    public String stageName;
    public List<Grade> gradeList;

    public static class Grade {
        public String gradeCode;
        public String gradeName;
    }
}
