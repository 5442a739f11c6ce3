/* Stand-in for the support-library class SmartRefreshLayout (refresh-layout-kernel 2.1.0, built against the support library) refers to: the androidx class under the old name. */
package android.support.v4.view;

/** Checked with instanceof on the content view; androidx views implement androidx.core.view.NestedScrollingChild. */
public interface NestedScrollingChild {
}
