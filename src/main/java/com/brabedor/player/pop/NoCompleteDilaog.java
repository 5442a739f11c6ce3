/*
 * Centered pop-up whose texts depend on type: 1 picks the exit wording and any other value the
 * resume wording. Both buttons dismiss the pop-up before calling the listener.
 */
package com.brabedor.player.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brabedor.player.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 未播完提示：type 1 退出提示（确定 = 退出），type 2 续播提示（确定 = 从头播放）；两个按钮都会关闭弹窗
 */
public class NoCompleteDilaog extends CenterPopupView {

    public final int type;
    /**
     * Must be non-null, because the click handlers call it without a check.
     */
    public final NoCompleteListener listener;

    public NoCompleteDilaog(@NonNull Context context, int type, NoCompleteListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.player_pop_no_complete;
    }

    @Override
    protected void onCreate() {
        TextView content = findViewById(R.id.tvContent);
        TextView confirm = findViewById(R.id.tvConfirm);
        TextView cancel = findViewById(R.id.tvCancel);
        // type is only compared with 1, so 2 or any other value shows the resume texts.
        content.setText(type == 1 ? R.string.player_exit_tip : R.string.player_resume_tip);
        confirm.setText(type == 1 ? R.string.player_exit : R.string.player_restart);
        cancel.setText(type == 1 ? R.string.player_keep_watching : R.string.player_continue);
        confirm.setOnClickListener(v -> {
            // Dismissing first means the pop-up is already closing when the listener runs.
            dismiss();
            listener.onConfirm();
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
    }

    public interface NoCompleteListener {
        void onConfirm();

        void onCancel();
    }
}
