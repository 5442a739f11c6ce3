/*
 * A LinearLayout that inflates main_sync_class_view into itself; every shorter constructor chains
 * to the four-argument one, so the layout is inflated exactly once whichever constructor runs.
 */
package com.solrino.module_main.ui.view.sync_class;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solrino.module_main.R;

public class SyncClassItemView extends LinearLayout {
    public SyncClassItemView(Context context) {
        this(context, null);
    }



    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.main_sync_class_view, this, true);
    }

    public SyncClassItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyncClassItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API level 21.
     */
    public SyncClassItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }




}
