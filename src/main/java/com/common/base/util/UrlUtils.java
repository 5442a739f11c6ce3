/*
 * Rebuilds URLs so that their query values are encoded again, and builds icon URLs from the
 * current image base address.
 */
package com.common.base.util;

import android.net.Uri;

import com.valrivel.lib_base.constant.ImageUrlProvideConstant;

/**
 * URL 处理
 */
public class UrlUtils {

    /**
     * 对查询参数的值重新编码，使 Base64 等含 + / = 的值可以放进 URL
     */
    public static String format(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getQuery() == null) {
            return url;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        // Each name is visited once and getQueryParameter returns its first value, so "a=1&a=2"
        // becomes "a=1"; values are decoded here and encoded again by appendQueryParameter.
        for (String name : uri.getQueryParameterNames()) {
            builder.appendQueryParameter(name, uri.getQueryParameter(name));
        }
        return builder.build().toString();
    }

    /**
     * 图标名对应的图片地址（当前区域的图片服务）
     */
    public static String getIconUrl(String icon) {
        // Plain concatenation, so any slash between the base and the icon must already be in one
        // of them.
        return ImageUrlProvideConstant.getBaseImageUrl() + icon;
    }
}
