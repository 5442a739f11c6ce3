/*
 * Update prompt built on XPopup's CenterPopupView using the shared prompt layout. Callers fill the
 * version, release notes, download URL and force flag through the setters before the popup is
 * created, because onCreate reads them once to fill the texts and choose the buttons. Confirm
 * opens the URL with an ACTION_VIEW intent. In forced mode, back and outside taps don't close the
 * dialog, the later button is hidden, and confirm leaves the dialog open.
 */
package com.solrino.module_main.ui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.solrino.module_main.R;

/**
 * 新版本提示：版本号、更新说明；立即更新在浏览器中下载安装包，强制更新时不能关闭
 */
public class HomeUpdateDialog extends CenterPopupView {
    public String version;
    public String publishText;
    public String apkUrl;
    public boolean forceUpdate;

    public HomeUpdateDialog(@NonNull Context context) {
        super(context);
    }

    public HomeUpdateDialog setVersion(String version) {
        this.version = version;
        return this;
    }

    public HomeUpdateDialog setPublishText(String publishText) {
        this.publishText = publishText;
        return this;
    }

    public HomeUpdateDialog setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * Returns nothing, unlike the other setters, so it can't be chained; it still has to be called
     * before the popup is created.
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.main_dialog_prompt;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Forced mode removes each way to close the dialog: back, outside taps, and, below, the
        // later button.
        if (forceUpdate) {
            popupInfo.isDismissOnBackPressed = false;
            popupInfo.isDismissOnTouchOutside = false;
        }
        ((TextView) findViewById(R.id.main_tv_dialog_title)).setText(getContext().getString(R.string.main_update_version, version));
        ((TextView) findViewById(R.id.main_tv_dialog_content)).setText(publishText);
        ((TextView) findViewById(R.id.main_btn_confirm)).setText(R.string.main_update_now);
        View later = findViewById(R.id.main_btn_later);
        later.setVisibility(forceUpdate ? GONE : VISIBLE);
        later.setOnClickListener(v -> dismiss());
        findViewById(R.id.main_btn_confirm).setOnClickListener(v -> {
            // apkUrl must be set before this tap; if no app can handle the URI, startActivity
            // throws ActivityNotFoundException.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
            // In forced mode the dialog stays up, so it is still showing when the user comes back
            // to the app.
            if (!forceUpdate) {
                dismiss();
            }
        });
    }
}
