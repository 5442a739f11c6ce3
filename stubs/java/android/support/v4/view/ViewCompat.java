/* Stand-in for the support-library class SmartRefreshLayout (refresh-layout-kernel 2.1.0, built against the support library) refers to: the androidx class under the old name. */
package android.support.v4.view;

/** Its static methods are found on androidx.core.view.ViewCompat. */
public class ViewCompat extends androidx.core.view.ViewCompat {
}
