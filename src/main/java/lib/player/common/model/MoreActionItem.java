/*
 * Holds one entry of the player page's "more" list and turns it back into a JSON object. Setters
 * fill the fields one by one. toJson writes them under the page's own key names, with iconBlack
 * stored as "icon_black". Getters exist only for title, icon and url.
 */
package lib.player.common.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放页"更多"里的一项（来自网页的 moreAction 数组）
 */
public class MoreActionItem {
    private String id;
    private String title;
    private String icon;
    private String type;
    private String url;
    private String iconBlack;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIconBlack(String iconBlack) {
        this.iconBlack = iconBlack;
    }

    /**
     * 与网页给的键相同：id、title、icon、type、url、icon_black
     */
    public JSONObject toJson() {
        // A null field is left out of the result, because org.json's put with a null value removes
        // the key rather than storing a null.
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("title", title);
            object.put("icon", icon);
            object.put("type", type);
            object.put("url", url);
            object.put("icon_black", iconBlack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
