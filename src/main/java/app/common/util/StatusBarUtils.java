/*
 * Sets the status bar color on the given activity's window.
 */
package app.common.util;

import android.app.Activity;

/**
 * 状态栏
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
