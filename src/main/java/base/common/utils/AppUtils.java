/*
 * Reads the app's version name from the package manager through the application instance.
 */
package base.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.valrivel.lib_base.base.BaseApplication;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * 清单中的 versionName，取不到时为 ""
     */
    public static String getVersionName() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the lookup of the app's own package fails, so callers get an empty
            // string instead of the checked exception.
            return "";
        }
    }
}
