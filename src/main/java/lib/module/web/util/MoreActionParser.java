/*
 * Turns the page's moreAction JSON array into item objects, keeping order.
 */
package lib.module.web.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lib.share.core.bean.MoreActionItem;

/**
 * 网页给的 moreAction 数组 → 更多面板的项（不是对象的元素略去）
 */
public class MoreActionParser {

    public static List<MoreActionItem> parse(JSONArray array) {
        List<MoreActionItem> items = new ArrayList<>();
        // A null array gives an empty list instead of failing.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                // For [{"a":1}, 5, {}], the number is skipped because optJSONObject returns null
                // for it, leaving two items.
                items.add(MoreActionItem.from(json));
            }
        }
        return items;
    }
}
