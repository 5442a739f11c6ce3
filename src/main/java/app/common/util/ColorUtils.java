/*
 * Resolves a color resource id through the application context, so callers need no Context.
 */
package app.common.util;

import androidx.core.content.ContextCompat;

import com.valrivel.lib_base.base.BaseApplication;

/**
 * 颜色资源
 */
public class ColorUtils {

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplication.getInstance(), resId);
    }
}
