/*
 * Holds groups of page items, each item carrying an id, text, a type, a title and an icon
 * reference. The only logic turns the stored icon reference into a value that can be loaded.
 */
package com.solrino.module_me.bean;

import android.text.TextUtils;

import com.common.base.util.UrlUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @description：我的页面item的bean接受数据类
 */
public class MeItemDataBean implements Serializable {

    /**
     * The outer list holds the groups and each inner list holds the items of one group. Either one
     * is null until it is set.
     */
    public List<List<MineMainPageBean>> mineMainPage;

    public List<List<MineMainPageBean>> getMineMainPage() {
        return mineMainPage;
    }

    public void setMineMainPage(List<List<MineMainPageBean>> mineMainPage) {
        this.mineMainPage = mineMainPage;
    }

    public static class MineMainPageBean implements Serializable {

        public String eid;
        public String content;
        public String leftIcon;
        public String type;
        public String title;

        public String getContent() {
            return content;
        }

        public String getEid() {
            return eid;
        }

        /**
         * Returns in three ways. Null or empty gives the empty string. A value starting with http,
         * which includes https, comes back unchanged. Anything else, such as a bare icon name, is
         * passed to UrlUtils.getIconUrl.
         */
        public Object getLeftIcon() {
            if (TextUtils.isEmpty(leftIcon))
                return "";
            return leftIcon.startsWith("http")?leftIcon:UrlUtils.getIconUrl(leftIcon);
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public void setLeftIcon(String leftIcon) {
            this.leftIcon = leftIcon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
