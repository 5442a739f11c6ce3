/*
 * Watches global layouts of the window's decor view and reports keyboard show and hide transitions
 * to one listener.
 */
package com.softinput.util.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘弹出与收起：窗口可见区域比根视图矮了五分之一以上时算弹出，高度为两者之差
 */
public class SoftKeyboardHelper {
    private final View root;
    private int shownHeight;
    private SoftKeyboardListener listener;

    public SoftKeyboardHelper(Activity activity) {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
    }

    public void setListener(SoftKeyboardListener listener) {
        this.listener = listener;
    }

    private void onLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // For example, a root 2000 px tall with a visible bottom of 1200 gives 800, which is above
        // 2000/5 = 400, so shown is 800; a bottom of 1900 gives 100 and counts as hidden.
        int height = root.getHeight() - visible.bottom;
        int shown = height > root.getHeight() / 5 ? height : 0;
        // Only changes are reported: a height change while the keyboard is open calls
        // onKeyboardShown again, and hiding passes the last shown height.
        if (listener != null && shown != shownHeight) {
            if (shown > 0) {
                listener.onKeyboardShown(shown);
            } else {
                listener.onKeyboardHidden(shownHeight);
            }
        }
        // The height is recorded even when no listener is set, so a listener added later is not
        // told the current state.
        shownHeight = shown;
    }

    public interface SoftKeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
