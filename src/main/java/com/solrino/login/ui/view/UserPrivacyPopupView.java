/*
 * Centered confirm/cancel popup whose body is caller-supplied HTML rendered in a WebView instead
 * of plain text. The chained setters store the title, HTML, button texts, listeners and an
 * optional layout. onCreate reads those fields once, so changing them after creation has no
 * effect. Links tapped inside the HTML are routed to the "/Web/common" page rather than opened in
 * place. Cancel always dismisses, confirm dismisses only when autoDismiss is set, and each calls
 * its listener first if one is given.
 */
package com.solrino.login.ui.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.solrino.login.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class UserPrivacyPopupView extends CenterPopupView implements View.OnClickListener {
    public CharSequence titleText, contentHtml, cancelText, confirmText;
    public OnConfirmListener confirmListener;
    public OnCancelListener cancelListener;
    public TextView cancelButton, confirmButton, titleView;
    public View divider;

    public WebView webPrivacy;

    public boolean cancelHidden = false;

    public UserPrivacyPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Replaces the default layout. A custom layout must contain every view id looked up in
     * onCreate, or those lookups return null.
     */
    public UserPrivacyPopupView setLayoutId(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    /**
     * Takes effect in onCreate, which hides both the cancel button and the divider.
     */
    public UserPrivacyPopupView hideCancel() {
        cancelHidden = true;
        return this;
    }

    public UserPrivacyPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public UserPrivacyPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public UserPrivacyPopupView setListeners(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    public UserPrivacyPopupView setTitleAndContent(CharSequence titleText, CharSequence contentHtml) {
        this.titleText = titleText;
        this.contentHtml = contentHtml;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        // Zero means no custom layout was set, so the built-in privacy layout is used.
        return bindLayoutId == 0 ? R.layout.login_xpopup_privacy : bindLayoutId;
    }

    /**
     * 暴露内置webview
     */
    public WebView getWebPrivacy() {
        return webPrivacy;
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            if (cancelListener != null) cancelListener.onCancel();

            // Cancel dismisses regardless of autoDismiss, unlike confirm.
            dismiss();

        } else if (v == confirmButton) {
            if (confirmListener != null) confirmListener.onConfirm();

            if (popupInfo.autoDismiss)
                dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        webPrivacy = findViewById(R.id.web_privacy);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);
        divider = findViewById(R.id.xpopup_divider_h);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout.
            titleView.setVisibility(INVISIBLE);
        }

        // With empty content the WebView is left unconfigured and shows nothing.
        if (!TextUtils.isEmpty(contentHtml)) {
            webPrivacy.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every navigation request from the page opens its URL on the separate web
                    // route. Returning true stops the WebView from loading the URL itself, so the
                    // privacy text stays on screen.
                    ARouter
                            .getInstance()
                            .build("/Web/common")
                            .withString("url", url)
                            .navigation();

                    return true;
                }
            });
            final WebSettings settings = webPrivacy.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDefaultTextEncodingName("UTF-8");
            // TEXT_AUTOSIZING exists only from KitKat on. Older systems fall back to single-column
            // layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            } else {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }

            // Wraps the fragment in a full page whose viewport is fixed to the device width with
            // zoom disabled. Images are capped at the container width so wide pictures don't force
            // horizontal scrolling.
            String data = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
            data = data + contentHtml;
            data = data + "</body></html>";
            //直接加载html文本
            webPrivacy.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }

        // The buttons keep the layout's own texts unless non-empty texts were set.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        if (cancelHidden) {
            cancelButton.setVisibility(GONE);
            divider.setVisibility(GONE);
        }

    }
}
