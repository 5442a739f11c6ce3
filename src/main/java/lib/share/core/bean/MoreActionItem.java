/*
 * Reads one "more" panel entry from a JSON object into read-only fields. from copies each key
 * once, and the getters return what was read.
 */
package lib.share.core.bean;

import org.json.JSONObject;

/**
 * 更多面板的一项：标题、图标、类型（"4" 为分享）、地址、类型的数据
 */
public class MoreActionItem {
    private String id;
    private String title;
    private String icon;
    private String type;
    private String url;
    private JSONObject data;

    /**
     * Missing or non-string keys become "" through optString, while data is null when absent or
     * not an object. Callers must null-check getData but never the string getters.
     */
    public static MoreActionItem from(JSONObject json) {
        MoreActionItem item = new MoreActionItem();
        item.id = json.optString("id");
        item.title = json.optString("title");
        item.icon = json.optString("icon");
        item.type = json.optString("type");
        item.url = json.optString("url");
        item.data = json.optJSONObject("data");
        return item;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getIcon() { return icon; }
    public String getType() { return type; }
    public String getUrl() { return url; }
    public JSONObject getData() { return data; }
}
