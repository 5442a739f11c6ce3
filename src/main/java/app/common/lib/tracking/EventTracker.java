package app.common.lib.tracking;

import com.common.log.Logger;

/**
 * 埋点：记录事件与附带的数据
 */
public class EventTracker {

    public static void trackEvent(String eventId, String data) {
        Logger.d("event " + eventId + (data == null ? "" : " " + data));
    }
}
