/*
 * Menu list returned by the configuration service; each entry keeps id, icon, title, description,
 * style and path as raw strings. data stays null until filled, so callers iterating getData must
 * handle null.
 */
package com.valrivel.lib_base.bean;

import java.util.List;

/**
 * 界面配置下发的菜单（如消息页的固定入口）：每项有 id、图标、标题、说明、样式与打开的地址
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
        /**
         * 含 "web" 时按网页打开，再含 "noHeader" 时不显示标题栏
         */
        public String style;
        /**
         * Address the entry opens; plain text, not checked here.
         */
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
