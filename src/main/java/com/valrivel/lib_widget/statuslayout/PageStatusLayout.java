/*
 * Switches a FrameLayout between its own content and one centred status text that doubles as a
 * retry button. It works in two modes. With children, it hides them while a status is shown. With
 * no children, it sits beside the page content and shows or hides itself. showContent, showEmpty
 * and showError all funnel into show, which creates the status TextView on first use and then sets
 * every child's visibility from whether a text was given.
 */
package com.valrivel.lib_widget.statuslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrivel.lib_widget.R;

/**
 * 页面状态：内容（布局中的子 View）、空页面、错误页面（点击重试）。
 * 布局中没有子 View 时，它放在内容旁边：显示内容时隐藏自己，空页面、错误页面时显示
 */
public class PageStatusLayout extends FrameLayout {
    /**
     * Created lazily by the first show call and added as the last child, so onFinishInflate still
     * sees only the children declared in XML.
     */
    private TextView statusView;

    public PageStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // No XML children means sibling mode, so the layout stays hidden until a status is shown.
        if (getChildCount() == 0) {
            setVisibility(GONE);
        }
    }

    public void showContent() {
        // A null text makes show hide the status view and clear its retry listener.
        show(null, null);
    }

    public void showEmpty() {
        show(getContext().getString(R.string.widget_status_empty), null);
    }

    public void showError(OnClickListener retry) {
        show(getContext().getString(R.string.widget_status_error), retry);
    }

    /**
     * 有提示文字时只显示提示，否则只显示内容
     */
    private void show(String text, OnClickListener retry) {
        if (statusView == null) {
            statusView = new TextView(getContext());
            statusView.setGravity(Gravity.CENTER);
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is visible only when "is the status view" matches "has text". With text,
            // only the status view is visible; with null, every content child is visible and the
            // status view is gone.
            child.setVisibility((child == statusView) == (text != null) ? VISIBLE : GONE);
        }
        statusView.setText(text);
        // A null listener, as from showEmpty or showContent, removes any retry click left by an
        // earlier showError.
        statusView.setOnClickListener(retry);
        // A count of 1 means the status view is the only child (sibling mode), so the whole layout
        // is toggled instead of its children.
        if (getChildCount() == 1) {
            setVisibility(text == null ? GONE : VISIBLE);
        }
    }
}
