/* Stand-in for the support library's ActivityCompat (android.support.v4.app, support-v4 28), which arouter-api 1.5.2 is built against; kept off the AndroidX build: only the members ARouter calls. */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Shim for arouter-api 1.5.2 (built against the support library) forwarding to androidx.core. */
public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
