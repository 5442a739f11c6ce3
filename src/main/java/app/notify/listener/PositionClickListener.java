/*
 * Click listener bound to one list position. The position is fixed at construction and never
 * updated, so a listener must be rebuilt when its row's position changes.
 */
package app.notify.listener;

import android.view.View;

/**
 * 将点击事件连同绑定的 position 一起回调给 callback.
 *
 * 用法:
 * PositionClickListener listener = new PositionClickListener(callback, position).
 */
public final class PositionClickListener implements View.OnClickListener {

    public final ClickCallback callback;
    public final int position;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
