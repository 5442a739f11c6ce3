/*
 * AppCompatTextView subclass that only forwards its XML constructor and adds no expanding or
 * collapsing logic.
 */
package com.valrivel.lib_widget.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的长文本（通知内容）
 */
public class ExpandableTextView extends AppCompatTextView {

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
