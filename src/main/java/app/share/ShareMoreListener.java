/*
 * Handles a click in a share popup: dismisses the popup, then passes 5 and the runnable's share
 * data to the runnable's callback.
 */
package app.share;

import android.view.View;
import android.widget.PopupWindow;

public class ShareMoreListener implements View.OnClickListener {
    private final SharePopupRunnable runnable;
    private final PopupWindow popupWindow;

    public ShareMoreListener(SharePopupRunnable runnable, PopupWindow popupWindow) {
        this.runnable = runnable;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        // With no callback set, the click only closes the popup.
        if (runnable.callback != null) {
            runnable.callback.onShare(5, runnable.shareData);
        }
    }
}
