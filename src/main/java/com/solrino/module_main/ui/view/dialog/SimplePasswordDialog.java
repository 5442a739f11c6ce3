/*
 * Weak-password prompt that shares the prompt layout with HomeUpdateDialog. The force flag is
 * fixed in the constructor, and onCreate uses it to pick the message and decide whether the later
 * button appears. Confirm opens the change-password page through WebNavigator.openWebWithHeader
 * and closes the popup only when it is not forced.
 */
package com.solrino.module_main.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.solrino.module_main.R;

import app.navigation.WebNavigator;

/**
 * 密码过于简单的提示：强制时只能去修改密码，否则可以以后再说
 */
public class SimplePasswordDialog extends CenterPopupView {
    /**
     * A custom-scheme address, not http, passed as is to WebNavigator.
     */
    public static final String CHANGE_PASSWORD_URL = "vcom-area://portal_url/ucsui/usercentermobile/changePafterL";

    public final boolean isForce;

    public SimplePasswordDialog(@NonNull Context context, boolean isForce) {
        super(context);
        this.isForce = isForce;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.main_dialog_prompt;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.main_tv_dialog_title)).setText(R.string.main_password_title);
        ((TextView) findViewById(R.id.main_btn_confirm)).setText(R.string.main_password_change);
        ((TextView) findViewById(R.id.main_tv_dialog_content)).setText(isForce
                ? R.string.main_password_force : R.string.main_password_suggest);
        View later = findViewById(R.id.main_btn_later);
        // Forced mode hides the later button, leaving confirm as the only button.
        later.setVisibility(isForce ? GONE : VISIBLE);
        later.setOnClickListener(v -> dismiss());
        findViewById(R.id.main_btn_confirm).setOnClickListener(v -> {
            WebNavigator.getInstance().openWebWithHeader(CHANGE_PASSWORD_URL);
            // When forced, the prompt stays open after the page is opened.
            if (!isForce) {
                dismiss();
            }
        });
    }
}
