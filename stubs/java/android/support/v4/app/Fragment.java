/* Stand-in for the support library's Fragment (android.support.v4.app, support-v4 28), which arouter-api 1.5.2 and arouter-compiler 1.5.2 refer to; on this AndroidX build it is AndroidX's Fragment, as Jetifier would map it. */
package android.support.v4.app;

/**
 * Shim: arouter-compiler 1.5.2 registers a class as a fragment route only when it extends this
 * type (or android.app.Fragment), and arouter-api hands a routed fragment its extras through
 * setArguments on it. The app's BaseFragment extends it, so every app fragment is routable.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
