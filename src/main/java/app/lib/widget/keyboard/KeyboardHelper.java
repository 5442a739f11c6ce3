/*
 * Replaces any number keyboard already in the root view with a new one anchored to the bottom
 * edge. All view work is done on the UI thread, so callers on other threads can use it.
 */
package app.lib.widget.keyboard;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valrivel.lib_widget.keyboard.NumKeyboard;

/**
 * 在窗口底部弹出数字键盘（root 为窗口的 decor view），已有时先关闭旧的
 */
public class KeyboardHelper {

    public static void show(Activity activity, View root, NumKeyboard.OnKeyboardListener listener) {
        activity.runOnUiThread(() -> {
            ViewGroup parent = (ViewGroup) root;
            // Walking from the last child down keeps the remaining indices valid if dismiss
            // removes the view at once.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof NumKeyboard) {
                    ((NumKeyboard) parent.getChildAt(i)).dismiss();
                }
            }
            NumKeyboard keyboard = new NumKeyboard(activity);
            keyboard.setOnKeyboardListener(listener);
            // These layout params assume the root is a FrameLayout, as a window's decor view is.
            parent.addView(keyboard, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        });
    }
}
