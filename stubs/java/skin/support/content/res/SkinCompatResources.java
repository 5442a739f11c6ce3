/* Stand-in for Android-skin-support (skin.support), not served by any registry: only the members this app calls. */
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import skin.support.utils.SkinPreference;

public class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    private Resources resources;

    private SkinCompatResources() {
    }

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    /**
     * The id that resId has in the current skin, 0 when no skin is loaded or the skin does not
     * define it. Skins are built in: the skin's resource is the app's {@code <name>_<skin>}.
     */
    public int getTargetResId(Context context, int resId) {
        resources = context.getApplicationContext().getResources();
        String skinName = SkinPreference.getInstance().getSkinName();
        if (TextUtils.isEmpty(skinName)) {
            return 0;
        }
        return resources.getIdentifier(resources.getResourceEntryName(resId) + "_" + skinName,
                resources.getResourceTypeName(resId), context.getApplicationContext().getPackageName());
    }

    /** The resources that ids from getTargetResId belong to: the app's own. */
    public Resources getSkinResources() {
        return resources;
    }
}
