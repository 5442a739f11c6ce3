/* Stand-in for the support-library class SmartRefreshLayout (refresh-layout-kernel 2.1.0, built against the support library) refers to: the androidx class under the old name. */
package android.support.design.widget;

import android.content.Context;

/** Only checked with instanceof (SmartRefreshLayout's DesignUtil); no androidx view is one. */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
