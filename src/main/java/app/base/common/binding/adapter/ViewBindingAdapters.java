package app.base.common.binding.adapter;

import android.view.View;

/**
 * 布局表达式用到的 View 绑定方法
 */
public class ViewBindingAdapters {

    /**
     * true 显示，false 隐藏（GONE）
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
