/* Stand-in for the support library's Fragment (android.support.v4.app, support-v4 28), which arouter-api 1.5.2 and arouter-compiler 1.5.2 refer to; kept off the AndroidX build: only the member ARouter calls. */
package android.support.v4.app;

import android.os.Bundle;

/** Shim: arouter-compiler 1.5.2 RouteProcessor looks this type up (NPE without it); arouter-api calls setArguments on it. */
public class Fragment {
    public void setArguments(Bundle args) {
    }
}
