/*
 * A title-less dialog that fills the window width, wraps its content height and is placed by
 * gravity. During construction it walks the content tree and gives each clickable view a listener
 * that calls the supplied OnDialogClickListener with this dialog.
 */
package lib.dialogs.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 显示一个内容 View 的弹框，位置由 gravity 决定（底部、居中、顶部）；内容中可点击的控件交给 OnDialogClickListener
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context, View contentView, int gravity, OnDialogClickListener listener) {
        super(context);
        // Must come before setContentView, as Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 同一个内容 View 可以先后放进几个弹框
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // The content view was detached from any previous parent just above, because a view that
        // still has a parent cannot be added again.
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(gravity);
        // The layout is set after setContentView, so the window spans the full width and wraps its
        // content height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bindClicks(contentView, listener);
    }

    private void bindClicks(View view, OnDialogClickListener listener) {
        // Only views already clickable at this point are bound: a Button is by default, a plain
        // TextView only if marked clickable. A null listener clears the existing click listeners
        // on those views.
        if (view.isClickable()) {
            view.setOnClickListener(listener == null ? null : v -> listener.onClick(this, v));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recurses depth-first, so clickable views nested at any depth are covered,
                // including a clickable ViewGroup and its children.
                bindClicks(group.getChildAt(i), listener);
            }
        }
    }
}
