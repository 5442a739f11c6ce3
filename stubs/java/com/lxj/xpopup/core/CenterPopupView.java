/* Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only the members this app calls. */
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup whose content sits in the middle of the window. */
public abstract class CenterPopupView extends BasePopupView {

    /** A layout id a subclass may return from getImplLayoutId(); 0 when not set. */
    protected int bindLayoutId;

    public CenterPopupView(Context context) {
        super(context);
    }
}
