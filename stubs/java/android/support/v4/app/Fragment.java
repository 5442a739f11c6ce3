/* Stand-in for the support library's Fragment (android.support.v4.app, support-v4 28), which arouter-api 1.5.2 and arouter-compiler 1.5.2 refer to; kept off the AndroidX build: only the member ARouter calls. */
package android.support.v4.app;

/**
 * Shim: arouter-compiler 1.5.2 RouteProcessor accepts @Route fragments only as subtypes of this class, and
 * arouter-api hands a fragment route's extras to its setArguments. Being the AndroidX Fragment under the
 * support name (what the jetifier makes of it), app fragments that extend it are routed with their extras.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
