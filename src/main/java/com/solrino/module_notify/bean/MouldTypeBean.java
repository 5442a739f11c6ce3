package com.solrino.module_notify.bean;

import java.util.List;

/**
 * 通知模板的分类
 */
public class MouldTypeBean {
    public int code;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String name;
    }
}
