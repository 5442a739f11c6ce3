/* Stand-in for Android-skin-support (skin.support), not served by any registry: only the members this app calls. */
package skin.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import skin.support.utils.SkinPreference;
import skin.support.widget.SkinCompatSupportable;

/**
 * Keeps the name of the chosen skin. Skins are built in (strategy 1): a skin's resource is the
 * app's own resource named {@code <name>_<skin>}. Activities that are SkinCompatSupportable apply
 * the skin whenever it changes (not when created, so screens keep their own status bar until then).
 */
public class SkinCompatManager {
    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    private final List<SkinCompatSupportable> activities = new ArrayList<>();

    private SkinCompatManager() {
    }

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    /** Follows the app's activities, as the library does when initialised without skinning views. */
    public static SkinCompatManager withoutActivity(Application application) {
        // A new application starts with no activities
        INSTANCE.activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof SkinCompatSupportable) {
                    INSTANCE.activities.add((SkinCompatSupportable) activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                INSTANCE.activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        return INSTANCE;
    }

    public void loadSkin(String skinName, int strategy) {
        SkinPreference.getInstance().setSkinName(skinName);
        notifyActivities();
    }

    public void restoreDefaultTheme() {
        SkinPreference.getInstance().setSkinName("");
        notifyActivities();
    }

    private void notifyActivities() {
        for (SkinCompatSupportable activity : new ArrayList<>(activities)) {
            activity.applySkin();
        }
    }
}
