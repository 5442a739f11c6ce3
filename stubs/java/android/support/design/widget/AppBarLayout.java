/* Stand-in for the support-library class SmartRefreshLayout (refresh-layout-kernel 2.1.0, built against the support library) refers to: the androidx class under the old name. */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** Only checked with instanceof (SmartRefreshLayout's DesignUtil); no androidx view is one. */
public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
