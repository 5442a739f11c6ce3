/*
 * Builds a title bar from three TextViews stacked in one FrameLayout: left, centred title and
 * right. Each takes its text from a styled attribute read once in the constructor. Callers reach
 * the left and right views to attach click handlers and change the title through setTitle. Only
 * the right view is hidden when its attribute gives no text.
 */
package com.valrivel.lib_widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrivel.lib_widget.R;

/**
 * 标题栏：左侧返回、居中标题、右侧文字按钮（app:rightText 为空时隐藏）
 */
public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The three attributes are read before recycle; the TypedArray must not be touched after
        // it is recycled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        leftView = addText(a.getString(R.styleable.TitleBar_leftText), Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = addText(a.getString(R.styleable.TitleBar_titleText), Gravity.CENTER);
        rightView = addText(a.getString(R.styleable.TitleBar_rightText), Gravity.END | Gravity.CENTER_VERTICAL);
        a.recycle();
        // An unset attribute gives null from getString, which TextView shows as empty text, so
        // length 0 hides the right button. The left view stays visible even without text.
        rightView.setVisibility(rightView.getText().length() == 0 ? GONE : VISIBLE);
    }

    private TextView addText(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        // Converts 12dp to pixels with truncation: at density 2.625 this is 31.5, so 31px on every
        // side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        // Each view wraps its text and is placed by FrameLayout gravity, so the title stays
        // centred regardless of the side views' widths.
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
