/* Stand-in for Android-skin-support (skin.support), not served by any registry: only the members this app calls. */
package skin.support.utils;

import android.util.Log;

public final class Slog {

    private Slog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
