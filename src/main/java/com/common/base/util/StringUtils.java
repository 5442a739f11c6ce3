/*
 * Turns possibly missing strings into display text: a role falls back to a fixed label, null
 * becomes empty, and names are trimmed.
 */
package com.common.base.util;

import android.text.TextUtils;

/**
 * 显示用的文字
 */
public class StringUtils {

    /**
     * 角色名称，没有时为“未知身份”
     */
    public static String roleLabel(String role) {
        // isEmpty catches both null and "", but a role made only of spaces is returned unchanged.
        return TextUtils.isEmpty(role) ? "未知身份" : role;
    }

    /**
     * null 显示为空串
     */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * 显示用的姓名，没有时为空
     */
    public static String formatRealName(String realName) {
        return realName == null ? "" : realName.trim();
    }
}
