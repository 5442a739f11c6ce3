/* Stand-in for Android-skin-support (skin.support), not served by any registry: only the members this app calls. */
package skin.support.widget;

/** Implemented by a screen that re-applies its look when the skin changes. */
public interface SkinCompatSupportable {
    void applySkin();
}
