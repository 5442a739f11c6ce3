/*
 * Tests the share and "more" action flows on a teacher's screen. host installs a ShareListener
 * that records each share as "option title pageUrl" and builds a visible activity. Actions built
 * from JSON go through ActionDispatcher. Server-backed actions are judged by their toasts, and
 * native share dialogs and popups are clicked through view hierarchies.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.brabedor.player.R;
import com.solrino.app.TestApp;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lib.share.core.bean.MoreActionItem;
import lib.social.share.ShareListener;
import lib.social.share.ShareManager;
import lib.social.share.model.ShareData;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Filled by the listener set in host, one line per share in the form "option title pageUrl".
     */
    private final List<String> shared = new ArrayList<>();

    /** A screen of the logged-in teacher (the media pages that show these are the web branch's). */
    private Activity host() {
        // Replaces the process-wide share listener, so each test's shares land in this instance's
        // list.
        TestApp.login("t001", true);
        ShareManager.setOnInternalListener(new ShareListener() {
            @Override
            public void onShare(Activity activity, ShareData shareData, int option) {
                shared.add(option + " " + shareData.getTitle() + " " + shareData.getPageUrl());
            }

            @Override
            public void onPlayEnd(long totalPlayTime, int realPlayTime, long currentTime) {
            }
        });
        // The activity must be visible for dialogs and popups to attach to its window.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
    }

    /**
     * Goes through the same factory as production code, so missing keys become "" or null exactly
     * as they would in the app.
     */
    private static MoreActionItem item(String json) throws JSONException {
        return MoreActionItem.from(new JSONObject(json));
    }

    @Test
    public void likeActionAsksTheServerOncePerUser() throws JSONException {
        Activity activity = host();
        // An api-get action whose url points at the test server's like endpoint.
        MoreActionItem like = item("{\"id\":\"6\",\"title\":\"点赞\",\"type\":\"api-get\",\"url\":\""
                + TestApp.start(true).url() + "/media/action/like\"}");
        ActionDispatcher.handleAction(like, activity, "", "", "{\"id\":\"v1\"}", 0);
        // String.valueOf avoids a null from no toast yet while the request is in flight.
        TestApp.waitUntil(() -> "点赞成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The same user liking again gets the server's "already liked" reply as the toast.
        ActionDispatcher.handleAction(like, activity, "", "", "{\"id\":\"v1\"}", 0);
        TestApp.waitUntil(() -> "已经点赞".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // an api-post action shows the server's message, a failure too
        MoreActionItem collect = item("{\"id\":\"7\",\"type\":\"api-post\",\"url\":\""
                + TestApp.start(true).url() + "/media/action/collect\"}");
        ActionDispatcher.handleAction(collect, activity, "", "", "{\"id\":\"v1\"}", 0);
        TestApp.waitUntil(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // An empty requestData posts "{}", so the server rejects the missing id, and its message
        // is shown through onError.
        ActionDispatcher.handleAction(collect, activity, "", "", "", 0);
        TestApp.waitUntil(() -> "缺少 id".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void nativeShareActionOpensTheWhiteDialogOnItsPlatforms() throws JSONException {
        Activity activity = host();
        MoreActionItem share = item("{\"type\":\"native\",\"url\":\"vcom://common/share/dialog\",\"data\":"
                + "{\"platform\":\"3\",\"title\":\"第一课\",\"pageUrl\":\"https://example.org/v1\"}}");
        // A native action with the share-dialog url opens the dialog built from the item's data.
        ActionDispatcher.handleAction(share, activity, "", "", "", 1);
        // The dialog's content root; its first child is the popup, whose first child holds the
        // platform options.
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // only the page's platform (QQ, option 3) and cancel
        android.view.ViewGroup popup = (android.view.ViewGroup) ((android.view.ViewGroup) dialog).getChildAt(0);
        android.view.ViewGroup options = (android.view.ViewGroup) popup.getChildAt(0);
        // platform "3" alone gives exactly one option row, which removes the cancel row from this
        // count.
        assertEquals(1, options.getChildCount());
        options.getChildAt(0).performClick();
        // The click hands option 3 plus the data's title and pageUrl to ShareManager's listener.
        assertEquals("3 第一课 https://example.org/v1", shared.get(0));
    }

    @Test
    public void sharePopupReportsChannelOrCancel() {
        Activity activity = host();
        List<String> calls = new ArrayList<>();
        ShareDialogs.ShareCallback callback = new ShareDialogs.ShareCallback() {
            @Override
            public void onShare(int type, ShareData shareData) {
                calls.add(type + " " + shareData.getTitle());
            }

            @Override
            public void onCancel(int type) {
                calls.add("cancel " + type);
            }
        };
        // Only platforms 1 and 5 are offered, so other platform rows must be hidden.
        String json = "{\"platform\":\"1,5\",\"title\":\"作业\"}";
        ShareDialogs.showSharePopup(activity, json, callback);
        // Idling the main looper lets the popup finish showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // A platform not listed in "1,5" stays GONE.
        assertEquals(View.GONE, content.findViewById(R.id.llQQ).getVisibility());
        content.findViewById(R.id.llQQBJQ).performClick();
        // Choosing a channel reports it and dismisses the popup.
        assertTrue(!popup.isShowing());
        // Reopened so the cancel path can be checked on a fresh popup.
        ShareDialogs.showSharePopup(activity, json, callback);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvCancle).performClick();
        // One channel report with type 5, then one cancel report with type 0, in call order.
        assertEquals("[5 作业, cancel 0]", calls.toString());
    }
}
