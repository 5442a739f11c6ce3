/*
 * Holds the bottom-tab configuration as a list of Data entries, one per tab: id, title, icon
 * resource name, page route, web address and style flags. All fields are public strings with
 * read-only getters. Nothing here checks them, so any of them can be null.
 */
package com.solrino.module_main.bean;

import java.util.List;

/**
 * 主页底部标签的配置（UI 缓存或 assets 中的 *_app_main_menu.json）
 */
public class ViewConfigBean {
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /** 标签标识；含 "login" 的标签游客不能进入 */
        public String id;
        public String title;
        /** 图标：drawable 资源名 */
        public String icon;
        /** 页面路由，为空时是空白页 */
        public String path;
        /** 网页标签的地址 */
        public String tag;
        /** 含 "fullscreen" 时状态栏沉浸 */
        public String style;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getPath() {
            return path;
        }

        public String getTag() {
            return tag;
        }

        public String getStyle() {
            return style;
        }
    }
}
