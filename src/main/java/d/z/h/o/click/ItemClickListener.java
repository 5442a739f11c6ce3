/*
 * Turns a View click into ItemClickCallback.onItemClick with the position fixed at construction,
 * letting one callback handle clicks from many list items and tell which one fired.
 */
package d.z.h.o.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final ItemClickCallback callback;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position,View v);
    }


}
