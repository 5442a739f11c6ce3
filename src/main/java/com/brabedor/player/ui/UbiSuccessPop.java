/*
 * Centered pop-up showing a message and a plus-signed count. If seconds is positive, it schedules
 * its own dismissal and then calls the optional listener.
 */
package com.brabedor.player.ui;

import android.content.Context;
import android.widget.TextView;

import com.brabedor.player.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 优币到账提示：文字与所得优币数，seconds 秒后自行关闭并通知监听者（seconds 不大于 0 时不自行关闭）
 */
public class UbiSuccessPop extends CenterPopupView {
    private final String text;
    private final int count;
    private final int seconds;
    private final OnAnimationOverListener listener;

    public UbiSuccessPop(Context context, String text, int count, int seconds, OnAnimationOverListener listener) {
        super(context);
        this.text = text;
        this.count = count;
        this.seconds = seconds;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.player_pop_ubi_success;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_ubi_text)).setText(text);
        ((TextView) findViewById(R.id.tv_ubi_count)).setText("+" + count);
        if (seconds > 0) {
            // postDelayed runs the task on this view's handler, so the dismissal happens on the
            // main thread; for example, seconds 3 waits 3000 ms.
            postDelayed(() -> {
                dismiss();
                if (listener != null) {
                    listener.onAnimationOver();
                }
            }, seconds * 1000L);
        }
    }

    public interface OnAnimationOverListener {
        void onAnimationOver();
    }
}
