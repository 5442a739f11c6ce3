/*
 * Sends share requests to a single listener held in a static field. Whoever sets the listener
 * receives every later share call from any caller of the singleton. Setting it again replaces the
 * previous listener.
 */
package lib.social.share;

import android.app.Activity;

import lib.social.share.model.ShareData;

/**
 * 分享入口：分享选项交给打开播放页 / 分享弹窗的网页所设的监听（网页桥把它交给分享 SDK）
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();
    /**
     * Static and shared process-wide; each set overwrites it, and no listener is kept in the
     * instance.
     */
    private static ShareListener onInternalListener;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public static void setOnInternalListener(ShareListener listener) {
        onInternalListener = listener;
    }

    public static ShareListener getOnInternalListener() {
        return onInternalListener;
    }

    public void share(Activity activity, ShareData shareData, int option) {
        // With no listener set, a share request is silently dropped.
        if (onInternalListener != null) {
            onInternalListener.onShare(activity, shareData, option);
        }
    }
}
