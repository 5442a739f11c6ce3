/* Stand-in for the support-library class SmartRefreshLayout (refresh-layout-kernel 2.1.0, built against the support library) refers to: the androidx class under the old name. */
package android.support.v4.view;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {

    public NestedScrollingChildHelper(android.view.View view) {
        super(view);
    }
}
