/*
 * Debounces clicks per tag by keeping each tag's last click time in one shared static map.
 */
package app.lib.ui.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止连续点击：同一标签在 interval 毫秒内的第二次点击算作快速点击
 */
public class ClickUtils {
    private static final Map<String, Long> LAST_CLICKS = new HashMap<>();

    public static synchronized boolean isFastClick(int interval, String tag) {
        long now = System.currentTimeMillis();
        Long last = LAST_CLICKS.get(tag);
        // Every call stores its time, fast or not: with interval 500, clicks at 0, 300 and 900
        // give false, true, false.
        LAST_CLICKS.put(tag, now);
        return last != null && now - last < interval;
    }

    public static boolean isFastClick(int interval) {
        // All untagged callers share the "" key.
        return isFastClick(interval, "");
    }
}
