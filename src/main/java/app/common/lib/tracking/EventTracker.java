/*
 * Buffers analytics events in a static in-memory array and appends them to a JSON log in
 * preferences on flush; both methods lock the class, so events tracked during a flush wait and
 * none are lost between read and write.
 */
package app.common.lib.tracking;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.core.storage.SpHelper;

/**
 * 埋点：事件先记在内存中，flush 时追加到本地记录（SP event_tracker_log，JSON 数组）
 */
public class EventTracker {
    public static final String KEY_LOG = "event_tracker_log";
    private static final JSONArray pending = new JSONArray();

    /**
     * @param params 事件参数（JSON），可为空
     */
    public static synchronized void trackEvent(String eventId, String params) {
        try {
            pending.put(new JSONObject().put("event", eventId).put("params", params == null ? "" : params)
                    .put("time", System.currentTimeMillis()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void flush() {
        if (pending.length() == 0) {
            return;
        }
        try {
            // A stored log that is not a JSON array throws here, before any pending event is
            // removed, so the events stay buffered for the next flush.
            JSONArray log = new JSONArray(SpHelper.getString(KEY_LOG, "[]"));
            while (pending.length() > 0) {
                log.put(pending.remove(0));
            }
            SpHelper.putString(KEY_LOG, log.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
