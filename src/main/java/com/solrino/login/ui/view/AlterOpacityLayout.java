/*
 * Linear layout that is clickable from construction. It drops to half opacity while pressed and
 * returns to full opacity on release.
 */
package com.solrino.login.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可点击的布局，按下时半透明
 */
public class AlterOpacityLayout extends LinearLayout {

    public AlterOpacityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
