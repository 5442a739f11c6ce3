/*
 * Builds a Fragment from a router path: an empty path yields a blank Fragment, paths containing
 * "/webFragment" get a "url" argument resolved from data through WebNavigator.resolveUrl, and
 * other paths are navigated as they are.
 */
package app.navigation;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterFragments {
    public static Fragment createFragment(String provider, String data) {
        if (TextUtils.isEmpty(provider)) {
            return new Fragment();
        } else if (provider.contains("/webFragment")) {
            return (Fragment) ARouter.getInstance()
                    .build(provider)
                    .withString("url", WebNavigator.getInstance().resolveUrl(data))
                    .navigation();
        } else {
            return (Fragment) ARouter.getInstance().build(provider).navigation();
        }
    }
}
