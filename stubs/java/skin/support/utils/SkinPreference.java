/* Stand-in for Android-skin-support (skin.support), not served by any registry: only the members this app calls. */
package skin.support.utils;

/** The name of the current skin, "" for the default theme. Kept in memory only. */
public class SkinPreference {
    private static final SkinPreference INSTANCE = new SkinPreference();

    private String skinName = "";

    private SkinPreference() {
    }

    public static SkinPreference getInstance() {
        return INSTANCE;
    }

    public String getSkinName() {
        return skinName;
    }

    /** Set by SkinCompatManager.loadSkin / restoreDefaultTheme. */
    public void setSkinName(String skinName) {
        this.skinName = skinName == null ? "" : skinName;
    }
}
