/*
 * Static helpers that attach click listeners to a TitleBar's left and right views.
 */
package app.lib.widget.titlebar.adapter;

import android.view.View;

import com.valrivel.lib_widget.titlebar.TitleBar;

/**
 * TitleBar 的绑定：左、右按钮点击
 */
public class BindingAdapters {

    public static void setLeftClickListener(TitleBar titleBar, View.OnClickListener listener) {
        // The listener is passed on as given, so passing null clears the click handling.
        titleBar.getLeftView().setOnClickListener(listener);
    }

    public static void setRightClickListener(TitleBar titleBar, View.OnClickListener listener) {
        titleBar.getRightView().setOnClickListener(listener);
    }
}
