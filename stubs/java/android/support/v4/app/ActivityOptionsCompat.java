/* Stand-in for the support library's ActivityOptionsCompat (android.support.v4.app, support-v4 28), which arouter-api 1.5.2 is built against; kept off the AndroidX build: only the member ARouter calls. */
package android.support.v4.app;

import android.os.Bundle;

/** Shim for arouter-api 1.5.2 (Postcard.withOptionsCompat). */
public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}
