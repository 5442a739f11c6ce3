/*
 * Turns share JSON into a ShareData object and presents it in one of three ways. showShareDialog
 * and showWhiteShareDialog wrap a custom popup view in a cancelable DialogBuilder dialog. When a
 * target there is tapped, they hand the data to the ShareManager singleton with a numeric target
 * code. showSharePopup instead posts a SharePopupRunnable to the UI thread, which shows a bottom
 * PopupWindow and reports the choice through the caller's ShareCallback. Each path parses first
 * and shows nothing when parsing yields null.
 */
package app.share;

import android.app.Activity;
import android.text.TextUtils;

import com.brabedor.player.ui.CustomSharePopupView;
import com.brabedor.player.ui.CustomSharePopupViewWhite;

import lib.popup.core.DialogBuilder;
import lib.social.share.ShareManager;
import lib.social.share.model.ShareData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享工具
 */
public class ShareDialogs {

    /**
     * 解析分享数据
     */
    public static ShareData parseShareData(JSONObject extra) {
        // Absent keys come back from optString as empty strings rather than null, so every setter
        // receives a non-null value. A null extra throws inside the try, and the method then
        // returns null.
        ShareData shareData = new ShareData();
        try {
            String platform = extra.optString("platform");
            String title = extra.optString("title"); //分享标题
            String iconUrl = extra.optString("iconUrl"); //分享ICON
            String pageUrl = extra.optString("pageUrl"); //分享链接
            String desc = extra.optString("desc"); //分享描述
            // Only style has a fallback: when the key is absent, the data is marked "dialog".
            String style = extra.optString("style", "dialog"); //分享样式
            String id = extra.optString("id");
            String fileName = extra.optString("fileName"); //分享文件
            String type = extra.optString("type"); //分享类型
            shareData.setPlatform(platform);
            shareData.setTitle(title);
            shareData.setIconUrl(iconUrl);
            shareData.setPageUrl(pageUrl);
            shareData.setDesc(desc);
            shareData.setStyle(style);
            shareData.setId(id);
            shareData.setFileName(fileName);
            shareData.setType(type);
            return shareData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 显示白色分享弹窗
     *
     * @param extra    分享数据
     */
    public static void showWhiteShareDialog(Activity activity, String title, final String iconUrl, final JSONObject extra) {
        final ShareData shareData = parseShareData(extra);
        if (shareData == null) return;
        // Unlike the standard dialog, the white view is constructed with the platform string taken
        // from the parsed data.
        CustomSharePopupViewWhite customPopupView = new CustomSharePopupViewWhite(activity, shareData.getPlatform());
        customPopupView.setOnItemClickListener(new CustomSharePopupViewWhite.OnItemClickListener() {
            @Override
            public void onShareWeChat() {
                // The share runs only when ShareManager has an instance; otherwise the tap does
                // nothing. The code passed is 1 here, 2 for moments, 3 for QQ and 5 for more, the
                // same digits SharePopupRunnable looks for in the platform string.
                if (ShareManager.getInstance() != null) {
                    ShareManager.getInstance().share(activity, shareData, 1);
                }
            }

            @Override
            public void onShareMoments() {
                if (ShareManager.getInstance() != null) {
                    ShareManager.getInstance().share(activity, shareData, 2);
                }

            }

            @Override
            public void onShareQQ() {
                if (ShareManager.getInstance() != null) {
                    ShareManager.getInstance().share(activity, shareData, 3);
                }
            }

            @Override
            public void onShareMore() {
                if (ShareManager.getInstance() != null) {
                    ShareManager.getInstance().share(activity, shareData, 5);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        new DialogBuilder.DialogSetup(activity)
                .setCancelable(true)
                .setView(customPopupView).show();
    }

    /**
     * 显示分享弹窗
     *
     * @param extra    分享数据
     */
    public static void showShareDialog(Activity activity, String title, final String iconUrl, final JSONObject extra) {
        final ShareData shareData = parseShareData(extra);
        if (shareData == null) return;
        // Same flow as the white variant, but with the standard view, and its listener interface
        // has no onCancel hook.
        CustomSharePopupView customPopupView = new CustomSharePopupView(activity);
        customPopupView.setOnItemClickListener(new CustomSharePopupView.OnItemClickListener() {
            @Override
            public void onShareWeChat() {
                if (ShareManager.getInstance() != null) {
                    ShareManager.getInstance().share(activity, shareData, 1);
                }
            }

            @Override
            public void onShareMoments() {
                if (ShareManager.getInstance() != null) {
                    ShareManager.getInstance().share(activity, shareData, 2);
                }

            }

            @Override
            public void onShareQQ() {
                if (ShareManager.getInstance() != null) {
                    ShareManager.getInstance().share(activity, shareData, 3);
                }
            }

            @Override
            public void onShareMore() {
                if (ShareManager.getInstance() != null) {
                    ShareManager.getInstance().share(activity, shareData, 5);
                }
            }
        });
        new DialogBuilder.DialogSetup(activity)
                .setCancelable(true)
                .setView(customPopupView).show();
    }


    /**
     * 分享弹窗回调接口
     */
    public interface ShareCallback {
        /**
         * Called by the popup path's WeChat, moments and QQ listeners with 1, 2 or 3 after the
         * popup is dismissed. onCancel receives 0 from the cancel button.
         */
        void onShare(int type, ShareData shareData);

        void onCancel(int type);
    }


    /**
     * 显示分享弹窗
     *
     * @param shareJson     分享数据
     * @param callback 分享回调
     */
    public static void showSharePopup(final Activity activity, String shareJson, final ShareCallback callback) {
        // Empty text, invalid JSON or failed parsing show nothing and call no callback.
        if (TextUtils.isEmpty(shareJson)) return;
        try {
            // Malformed JSON throws JSONException here and is caught below, so nothing is shown.
            final ShareData shareData = parseShareData(new JSONObject(shareJson));
            if (shareData == null) return;
            // The popup is built inside the runnable, so this method can be called from a
            // background thread. The runnable keeps the activity, callback and parsed data for the
            // click listeners.
            activity.runOnUiThread(new SharePopupRunnable(activity, callback, shareData));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
