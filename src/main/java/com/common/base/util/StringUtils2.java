package com.common.base.util;

import android.text.TextUtils;

/**
 * 显示用的文字
 */
public class StringUtils2 {

    /**
     * 角色名称，没有时为“未知身份”
     */
    public static String roleLabel(String role) {
        return TextUtils.isEmpty(role) ? "未知身份" : role;
    }

    /**
     * 显示用的名字，没有时为 ""
     */
    public static String normalize(String name) {
        return name == null ? "" : name.trim();
    }
}
