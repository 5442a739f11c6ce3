/*
 * Routes a tapped more-action item by its type string. "web" opens the common web page route
 * through ARouter, and "native" opens a local share dialog for one fixed URL. "api-get" and
 * "api-post" send requestData through NetworkApi and report the outcome as a toast. All user
 * feedback goes through showMessage into showToast, which posts each toast onto the activity's UI
 * thread. Any other type reaches the default branch and does nothing.
 */
package app.share;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import lib.social.share.net.NetworkApi;
import lib.share.core.bean.MoreActionItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多操作事件分发管理类
 */
public class ActionDispatcher {

    /**
     * 显示提示信息
     */
    public static void showMessage(Activity activity, String msg) {
        showToast(activity, msg);
    }

    /**
     * style picks the share dialog look only for the native share action; title and url feed that
     * dialog, while requestData is only sent by the two API branches.
     */
    public static void handleAction(MoreActionItem item,
                                    Activity activity,
                                    String title,
                                    String url,
                                    String requestData,
                                    int style) {
        switch (item.getType()) {
            case "web": {//跳转网页
                ARouter.getInstance().build("/Web/common")
                        .withString("url", item.getUrl())
                        .withString("title", item.getTitle())
                        .navigation();
            }
            break;
            case "native": {//原生操作
                // Only this exact URL triggers a share; any other native URL is ignored. A style
                // of 0 opens the standard dialog, 1 opens the white one, and any other value shows
                // nothing.
                if (item.getUrl().equals("vcom://common/share/dialog")) {
                    //本地分享
                    JSONObject shareData = item.getData();
                    if (style == 0) {
                        ShareDialogs.showShareDialog(activity, title, url, shareData);
                    } else if (style == 1) {
                        ShareDialogs.showWhiteShareDialog(activity, title, url, shareData);
                    }
                }
            }
            break;
            case "api-get": { //GET请求处理
                NetworkApi.get(item.getUrl(), requestData, new NetworkApi.ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String message, String data) {
                        // For item id "6" the response body is parsed as JSON, and its integer
                        // "data" field picks the toast. 1 gives the success text and 2 the
                        // already-liked text. Any other value shows nothing, including a missing
                        // field, which optInt reads as 0.
                        switch (item.getId()) { //ID = 6 为点赞事件处理
                            case "6":
                                try {
                                    JSONObject response = new JSONObject(data);
                                    int likeCode = response.optInt("data");
                                    if (likeCode == 1)
                                        showMessage(activity, "点赞成功");
                                    else if (likeCode == 2)
                                        showMessage(activity, "已经点赞");
                                } catch (JSONException e) {
                                    // Malformed data is only logged, and no toast is shown for it.
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                showMessage(activity, message); //其他操作事件
                                break;
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        showMessage(activity, message);
                    }
                });
            }
            break;
            case "api-post": {//POST请求处理
                NetworkApi.post(item.getUrl(), requestData, new NetworkApi.ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String message, String data) {
                        showMessage(activity, message);
                    }

                    @Override
                    public void onError(int code, String message) {
                       showMessage(activity, message);
                    }
                });
            }
            break;
            default:
                break;
        }
    }


    /**
     * 显示一个提示
     */
    public static void showToast(Activity context, String message) {
        // A null activity or a null or empty message is dropped silently. Otherwise runOnUiThread
        // runs the toast at once when already on the UI thread and queues it when not.
        if (context != null && !TextUtils.isEmpty(message)) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
