/* Stand-in for the support-library class SmartRefreshLayout (refresh-layout-kernel 2.1.0, built against the support library) refers to: the androidx class under the old name. */
package android.support.v4.content;

/** Its static methods are found on androidx.core.content.ContextCompat. */
public class ContextCompat extends androidx.core.content.ContextCompat {
}
