/*
 * Turns a View click into a callback that also receives the position fixed at construction, so one
 * ViewClickCallback can serve many views and tell them apart.
 */
package d.z.g.l.click;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int position;
    public final ViewClickCallback callback;

    public ViewClickListener(ViewClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onViewClick(position, v);
    }

    public interface ViewClickCallback {
        void onViewClick(int position, View v);
    }
}
