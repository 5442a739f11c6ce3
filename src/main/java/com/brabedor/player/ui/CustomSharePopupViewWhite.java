/*
 * Vertical white panel with a row of share options filtered by platform and a cancel item below
 * it. Option taps go through the shared choose helper, and cancel calls onCancel if a listener is
 * set.
 */
package com.brabedor.player.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

/**
 * 白底分享选项：platform（如 "1,3"）列出的选项和取消；platform 为空时全部选项
 */
public class CustomSharePopupViewWhite extends LinearLayout {

    /**
     * Extends the base listener so that choose can take this listener directly.
     */
    public interface OnItemClickListener extends CustomSharePopupView.OnItemClickListener {
        void onCancel();
    }

    public OnItemClickListener listener;

    public CustomSharePopupViewWhite(Context context, String platform) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LinearLayout options = new LinearLayout(context);
        for (int i = 0; i < CustomSharePopupView.NAMES.length; i++) {
            int option = CustomSharePopupView.OPTIONS[i];
            // Matches by substring, so "1,3" keeps WeChat friends and QQ, and a null or empty
            // platform keeps all four. Any string containing the digit matches, "13" included.
            if (TextUtils.isEmpty(platform) || platform.contains(String.valueOf(option))) {
                options.addView(CustomSharePopupView.option(context, CustomSharePopupView.NAMES[i],
                        () -> CustomSharePopupView.choose(listener, option)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        addView(options);
        addView(CustomSharePopupView.option(context, "取消", () -> {
            if (listener != null) {
                listener.onCancel();
            }
        }));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
