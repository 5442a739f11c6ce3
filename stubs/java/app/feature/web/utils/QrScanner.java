/* Stand-in for the QR scanner (a device: the camera, with a scanning engine): reports that scanning is not available. */
package app.feature.web.utils;

import android.app.Activity;

/**
 * 扫一扫。应用不带扫码引擎：报告不可用
 */
public class QrScanner {

    public interface OnScanListener {
        void onFailure(String message);

        void onSuccess(String text);
    }

    public void scan(Activity activity, OnScanListener listener) {
        activity.runOnUiThread(() -> listener.onFailure("扫码不可用"));
    }
}
