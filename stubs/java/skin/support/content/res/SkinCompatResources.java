/* Stand-in for Android-skin-support (skin.support), not served by any registry: only the members this app calls. */
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;

public class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    private Resources resources;

    private SkinCompatResources() {
    }

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    /**
     * The id that resId has in the loaded skin, 0 when the skin does not define it. No skin
     * package is bundled, so it is always 0 and the app's own resource is used.
     */
    public int getTargetResId(Context context, int resId) {
        resources = context.getApplicationContext().getResources();
        return 0;
    }

    /** The resources that ids from getTargetResId belong to: the app's own. */
    public Resources getSkinResources() {
        return resources;
    }
}
