/*
 * Click handler for the QQ button of the bottom share popup. It dismisses the popup, then reports
 * code 3 and the runnable's share data to the callback when one is set.
 */
package app.share;

import android.view.View;
import android.widget.PopupWindow;

public class ShareQQListener implements View.OnClickListener {
    private final SharePopupRunnable runnable;
    private final PopupWindow popupWindow;

    public ShareQQListener(SharePopupRunnable runnable,
                                PopupWindow popupWindow) {
        this.runnable = runnable;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        if (runnable.callback != null) {
            runnable.callback.onShare(3, runnable.shareData);
        }
    }
}
