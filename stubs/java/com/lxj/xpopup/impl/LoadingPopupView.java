/* Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only the members this app calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;

import com.lxj.xpopup.core.CenterPopupView;

/** The centred loading popup of XPopup.Builder.asLoading, showing the given layout. */
public class LoadingPopupView extends CenterPopupView {

    public LoadingPopupView(Context context, int layoutId) {
        super(context);
        bindLayoutId = layoutId;
        // Inflated at once, so the caller can look up its views before show().
        addView(LayoutInflater.from(context).inflate(layoutId, this, false));
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }
}
