/*
 * Header view that only inflates its fixed layout into itself. All constructors chain to the
 * four-argument one, so inflation happens once whichever is used.
 */
package com.solrino.module_main.ui.view.recoment_resource;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.solrino.module_main.R;

public class RecomentResourceHeaderView extends RelativeLayout {

    public RecomentResourceHeaderView(Context context) {
        this(context, null);
    }

    public RecomentResourceHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecomentResourceHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RecomentResourceHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument RelativeLayout constructor exists only from API 21 on.
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Attaching to this view makes the layout's children its direct children.
        LayoutInflater.from(getContext()).inflate(R.layout.main_recoment_resource_view, this, true);
    }


}
