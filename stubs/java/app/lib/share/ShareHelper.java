/* Stand-in for the social share SDK: sends the content through the system share sheet. */
package app.lib.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * 分享到平台。应用不带社交平台的 SDK：内容经系统分享发出（平台 SDK 的回调结果无从转交）
 */
public class ShareHelper {

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void share(Activity activity, String platform, ShareParams.Builder params, ShareParams.ShareListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.title)
                .putExtra(Intent.EXTRA_TEXT, params.title + " " + params.pageUrl);
        try {
            activity.startActivity(Intent.createChooser(send, params.title));
            listener.onSuccess(platform);
        } catch (ActivityNotFoundException e) {
            listener.onError(platform, e);
        }
    }
}
