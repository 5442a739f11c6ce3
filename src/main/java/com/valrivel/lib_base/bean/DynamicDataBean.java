package com.valrivel.lib_base.bean;

import java.util.List;

/**
 * 可配置的菜单（UI 缓存或 assets 中的 JSON）
 */
public class DynamicDataBean {
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        public String id;
        public String icon;
        public String title;
        public String desc;
        /** 含 "web" 时在网页中打开，再含 "noHeader" 时不要标题栏 */
        public String style;
        public String path;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getStyle() {
            return style;
        }

        public String getPath() {
            return path;
        }
    }
}
