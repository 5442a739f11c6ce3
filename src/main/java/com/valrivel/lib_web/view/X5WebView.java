/*
 * WebView subclass whose constructors turn on JavaScript, DOM storage and file access and set
 * UTF-8 as the default text encoding. The one-argument constructor delegates with null attributes,
 * so both paths get the same settings.
 */
package com.valrivel.lib_web.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯 X5 内核的 WebView（没有 X5 内核时 SDK 退回系统 WebView），打开 JS 与本地存储
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }
}
