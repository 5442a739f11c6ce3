/*
 * Copies text to the system clipboard as a plain-text clip labelled "text", using the application
 * context so callers need no activity.
 */
package com.appcore.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.valrivel.lib_base.base.BaseApplication;

/**
 * 剪贴板
 */
public class ClipboardHelper {

    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
