/*
 * Turns a chosen share option into a ShareHelper call. The option number is passed on as the
 * platform string. Results are only logged.
 */
package app.feature.web.helper;

import android.app.Activity;

import com.common.log.Logger;

import app.lib.share.ShareHelper;
import app.lib.share.ShareParams;
import lib.social.share.model.ShareData;

/**
 * 播放页、分享弹窗选了分享选项：5 为直接分享，其余按平台分享
 */
public class ShareActionHelper {

    /**
     * Option 5 takes the shorter direct path. Any other value, say 2, becomes platform "2" and
     * sends the page URL, type, icon, title and description.
     */
    public static void share(Activity activity, ShareData shareData, int option) {
        if (option == 5) {
            shareDirect(activity, shareData);
            return;
        }
        ShareParams.Builder builder = new ShareParams.Builder(activity).setPlatform(String.valueOf(option))
                .setPageUrl(shareData.getPageUrl()).setType(shareData.getType()).setIconUrl(shareData.getIconUrl())
                .setTitle(shareData.getTitle()).setDesc(shareData.getDesc());
        // The listener only logs, so cancel, error and success never reach the page.
        ShareHelper.share(activity, String.valueOf(option), builder, new ShareParams.ShareListener() {
            @Override
            public void onCancel(String platform) {
                Logger.info("share cancel " + platform);
            }

            @Override
            public void onError(String platform, Throwable throwable) {
                Logger.w("share error " + platform + ": " + throwable);
            }

            @Override
            public void onSuccess(String platform) {
                Logger.info("share ok " + platform);
            }
        });
    }

    /**
     * Direct sharing uses platform "5" and sends only the page URL, title and description, without
     * type or icon. Only errors are logged.
     */
    public static void shareDirect(Activity activity, ShareData shareData) {
        ShareParams.Builder builder = new ShareParams.Builder(activity).setPlatform("5").setPageUrl(shareData.getPageUrl())
                .setTitle(shareData.getTitle()).setDesc(shareData.getDesc());
        ShareHelper.share(activity, "5", builder, new ShareParams.ShareListener() {
            @Override
            public void onCancel(String platform) {
            }

            @Override
            public void onError(String platform, Throwable throwable) {
                Logger.w("share error " + platform + ": " + throwable);
            }

            @Override
            public void onSuccess(String platform) {
            }
        });
    }
}
