/*
 * Builds and shows the bottom share PopupWindow on the UI thread for showSharePopup. Its public
 * fields hold the activity, the optional callback and the parsed data. Each button listener
 * receives this runnable and the popup, and reads those fields at click time. The listener then
 * dismisses the popup and reports a target code or a cancel.
 */
package app.share;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brabedor.player.R;

import lib.social.share.model.ShareData;

public final class SharePopupRunnable implements Runnable {

    public final Activity activity;
    public final ShareDialogs.ShareCallback callback;
    public final ShareData shareData;

    public SharePopupRunnable(Activity activity, ShareDialogs.ShareCallback callback, ShareData shareData) {
        this.activity = activity;
        this.callback = callback;
        this.shareData = shareData;
    }

    @Override
    public void run() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.custom_share_pop_white, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout moreLayout = contentView.findViewById(R.id.llQQBJQ);
        LinearLayout qqLayout = contentView.findViewById(R.id.llQQ);
        LinearLayout momentsLayout = contentView.findViewById(R.id.llWXPYQ);
        LinearLayout weChatLayout = contentView.findViewById(R.id.llWX);
        moreLayout.setOnClickListener(new ShareMoreListener(this, popupWindow));
        qqLayout.setOnClickListener(new ShareQQListener(this, popupWindow));
        momentsLayout.setOnClickListener(new ShareMomentsListener(this, popupWindow));
        weChatLayout.setOnClickListener(new ShareWeChatListener(this, popupWindow));
        // Cancel reports 0 through onCancel; with no callback it just closes the popup.
        contentView.findViewById(R.id.tvCancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (callback != null) {
                    callback.onCancel(0);
                }
            }
        });
        // 根据传入的平台参数显示或隐藏相应的按钮
        String platform = shareData.getPlatform();
        // Filtering uses substring checks on the platform text. For example, "13" shows WeChat and
        // QQ and hides moments and more. An empty platform leaves every button as the layout
        // declares it.
        if (!TextUtils.isEmpty(platform)) {
            moreLayout.setVisibility(platform.contains("5") ? View.VISIBLE : View.GONE);
            qqLayout.setVisibility(platform.contains("3") ? View.VISIBLE : View.GONE);
            momentsLayout.setVisibility(platform.contains("2") ? View.VISIBLE : View.GONE);
            weChatLayout.setVisibility(platform.contains("1") ? View.VISIBLE : View.GONE);
        }
        // Anchoring to the decor view places the popup at the bottom of the whole window with no
        // offset.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
