/* Stand-in for Android-skin-support (skin.support), not served by any registry: only the members this app calls. */
package skin.support;

import skin.support.utils.SkinPreference;

/**
 * Keeps the name of the chosen skin. No skin package is bundled, so loading one changes no
 * resources.
 */
public class SkinCompatManager {
    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    private SkinCompatManager() {
    }

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    public void loadSkin(String skinName, int strategy) {
        SkinPreference.getInstance().setSkinName(skinName);
    }

    public void restoreDefaultTheme() {
        SkinPreference.getInstance().setSkinName("");
    }
}
