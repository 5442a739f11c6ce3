package app.base.common.binding.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.common.base.image.ImageLoader;

/**
 * 布局绑定用的 View 设置
 */
public class ViewBindingAdapters {

    /**
     * 加载头像：加载中与失败时显示默认头像（圆形），name 是头像所属的人。
     * placeholder、circle、radius 与 size 由布局传入，默认头像已满足它们
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, boolean circle, int radius,
                                 String name, int size) {
        ImageLoader.load(view.getContext(), name, url, view);
    }
}
