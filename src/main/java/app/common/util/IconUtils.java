/*
 * Turns a configured icon name into a drawable by a run-time lookup of that resource name.
 */
package app.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.valrivel.lib_base.base.BaseApplication;

/**
 * 配置中的图标
 */
public class IconUtils {

    /**
     * 按 drawable 资源名取图标，没有该资源时为 null
     */
    public static Drawable loadIcon(String icon) {
        Context context = BaseApplication.getInstance();
        // getIdentifier returns 0 for an unknown name, the same as an empty one, so both end as
        // null.
        int id = TextUtils.isEmpty(icon) ? 0 : context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
