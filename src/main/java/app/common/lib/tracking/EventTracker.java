package app.common.lib.tracking;

import com.common.log.Logger;

/**
 * 埋点：事件 id 与可选的 JSON 参数。没有接入统计 SDK，事件写入日志
 */
public class EventTracker {

    public static void trackEvent(String eventId, String json) {
        Logger.d("event " + eventId + (json == null ? "" : " " + json));
    }
}
