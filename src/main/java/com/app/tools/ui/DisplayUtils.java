/*
 * Converts between dp and pixels using screen density, rounding to the nearest integer; for
 * example, 10 dp at density 2.75 gives 28 px.
 */
package com.app.tools.ui;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
