/*
 * Turns a second count into H:M:S text; hours do not wrap, so 90000 gives "25:00:00".
 */
package com.valrivel.cameraview.utils;

import java.util.Locale;

/**
 * 录像时长文字
 */
public class DateUtil {

    /**
     * 秒 → "时:分:秒"，如 75 → "00:01:15"
     */
    public static String getTimeStrBySecond(int second) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60);
    }
}
