/*
 * Horizontal row of share options built from two parallel arrays of names and option codes.
 * Tapping an option dispatches through choose to the matching listener method. The white variant
 * reuses the arrays and both static helpers.
 */
package com.brabedor.player.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分享选项（微信好友 1、朋友圈 2、QQ 3、更多 5）
 */
public class CustomSharePopupView extends LinearLayout {
    /**
     * NAMES and OPTIONS must stay the same length and order, since index i pairs a label with its
     * code.
     */
    static final String[] NAMES = {"微信好友", "朋友圈", "QQ", "更多"};
    static final int[] OPTIONS = {1, 2, 3, 5};

    public interface OnItemClickListener {
        void onShareWeChat();

        void onShareMoments();

        void onShareQQ();

        void onShareMore();
    }

    public OnItemClickListener listener;

    public CustomSharePopupView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            int option = OPTIONS[i];
            // The lambda reads the listener field at tap time, so a listener set after
            // construction still receives taps. Each option gets width 0 and weight 1 so the
            // options share the row evenly.
            addView(option(context, NAMES[i], () -> choose(listener, option)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static TextView option(Context context, String name, Runnable click) {
        TextView view = new TextView(context);
        view.setText(name);
        view.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp.
        view.setPadding(0, 40, 0, 40);
        view.setOnClickListener(v -> click.run());
        return view;
    }

    static void choose(OnItemClickListener listener, int option) {
        if (listener == null) {
            return;
        }
        if (option == 1) {
            listener.onShareWeChat();
        } else if (option == 2) {
            listener.onShareMoments();
        } else if (option == 3) {
            listener.onShareQQ();
        } else {
            listener.onShareMore();
        }
    }
}
