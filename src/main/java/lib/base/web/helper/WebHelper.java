/*
 * Keeps web input fields above the soft keyboard by resizing the activity's root content view. A
 * global layout listener compares the visible window height with the root height and shrinks the
 * content when the gap is large, restoring MATCH_PARENT otherwise. release detaches the listener.
 */
package lib.base.web.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 网页输入时软键盘不盖住输入框：键盘弹出时把页面内容的高度缩到键盘以上，收起时恢复
 * （全屏窗口里 adjustResize 不起作用）。release 后不再调整
 */
public class WebHelper {
    private final View content;
    private final ViewTreeObserver.OnGlobalLayoutListener listener = this::resize;
    /**
     * Last measured visible height. It starts at 0, so the first layout always runs a resize.
     */
    private int lastUsableHeight;

    public WebHelper(Activity activity) {
        // The first child of android.R.id.content is the activity's own layout; if none exists, no
        // listener is attached.
        content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        // requestLayout triggers another global layout pass, so returning early on an unchanged
        // height prevents an endless resize loop.
        if (usableHeight == lastUsableHeight) {
            return;
        }
        lastUsableHeight = usableHeight;
        int fullHeight = content.getRootView().getHeight();
        // With a root of 2000px and a visible height of 1200px, the gap is 800 > 500, so the
        // content becomes 1200px tall. A 60px status bar gap is below 500 and restores
        // MATCH_PARENT.
        int keyboardHeight = fullHeight - usableHeight;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // 高度差超过四分之一屏时视为键盘弹出
        params.height = keyboardHeight > fullHeight / 4 ? fullHeight - keyboardHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
    }

    public void release() {
        if (content != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
