/* Stand-in for the social share SDK: sends the content through the system share sheet, started for a result; the
 * result handed back through onActivityResult is the share's outcome (RESULT_OK shared, anything else cancelled). */
package app.lib.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * 分享到平台。应用不带社交平台的 SDK：内容经系统分享发出，分享页返回的结果交给监听
 */
public class ShareHelper {
    /** The request code the share sheet is started with. */
    public static final int REQUEST_SHARE = 0x5348;
    private static String pendingPlatform;
    private static ShareParams.ShareListener pendingListener;

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ShareParams.ShareListener listener = pendingListener;
        if (requestCode != REQUEST_SHARE || listener == null) {
            return;
        }
        pendingListener = null;
        if (resultCode == Activity.RESULT_OK) {
            listener.onSuccess(pendingPlatform);
        } else {
            listener.onCancel(pendingPlatform);
        }
    }

    public static void share(Activity activity, String platform, ShareParams.Builder params, ShareParams.ShareListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.title)
                .putExtra(Intent.EXTRA_TEXT, params.title + " " + params.pageUrl);
        try {
            activity.startActivityForResult(Intent.createChooser(send, params.title), REQUEST_SHARE);
            pendingPlatform = platform;
            pendingListener = listener;
        } catch (ActivityNotFoundException e) {
            listener.onError(platform, e);
        }
    }
}
