/* Stand-in for the support library's Fragment (android.support.v4.app, support-v4 28), which arouter-api 1.5.2 and arouter-compiler 1.5.2 refer to; kept off the AndroidX build. */
package android.support.v4.app;

/**
 * The AndroidX Fragment under the support name ARouter 1.5.2 knows, as Jetifier would rename it:
 * arouter-compiler registers a @Route class as a fragment route when it is a subtype of this one,
 * and arouter-api calls setArguments on it. The app's BaseFragment extends it.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
