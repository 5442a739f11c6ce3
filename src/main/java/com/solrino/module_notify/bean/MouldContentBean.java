package com.solrino.module_notify.bean;

import java.util.List;

/**
 * 一个分类下的通知模板（一页）
 */
public class MouldContentBean {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<RecordsBean> records;

        public static class RecordsBean {
            public String content;

            public String getContent() {
                return content;
            }
        }
    }
}
