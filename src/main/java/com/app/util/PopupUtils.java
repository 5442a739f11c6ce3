/*
 * Uses the system display metrics and truncates the result; a width of 1080 px gives 864.
 */
package com.app.util;

import android.content.res.Resources;

/**
 * 弹窗尺寸
 */
public class PopupUtils {

    /**
     * 居中弹窗的宽度：屏幕宽度的 80%
     */
    public static int getPopupWidth() {
        return (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8f);
    }
}
