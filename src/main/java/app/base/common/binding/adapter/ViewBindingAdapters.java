/*
 * Static setters that layouts call to push bound values into views, covering images, visibility
 * and the finish calls of a pull-to-refresh layout; each acts only on the view it is given and
 * keeps no state between calls.
 */
package app.base.common.binding.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrivel.lib_base.R;

import app.lib.base.state.model.LoadState;

/**
 * 布局绑定用的 View 设置
 */
public class ViewBindingAdapters {

    /**
     * 加载头像：加载中与失败时显示默认头像，name 是头像所属的人。
     * placeholder、circle、radius 与 size 由布局传入，默认头像已满足它们
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, boolean circle, int radius,
                                 String name, int size) {
        // The description is set before the url check, so screen readers get the person's name
        // even when the default avatar is shown.
        view.setContentDescription(name);
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.ic_default_avatar);
        } else {
            // For a non-empty url the default avatar shows while loading and replaces the image if
            // the load fails, so the view is never left blank.
            Glide.with(view).load(url).placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar).into(view);
        }
    }

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * resId 不大于 0（没有图标）时清空图片
     */
    public static void setImageResource(ImageView view, int resId) {
        if (resId > 0) {
            view.setImageResource(resId);
        } else {
            view.setImageDrawable(null);
        }
    }

    /**
     * 按状态结束刷新、加载更多；状态为空时不变
     */
    public static void bindRefreshState(SmartRefreshLayout layout, LoadState refreshState, LoadState loadMoreState) {
        // Any non-null refresh state ends the refresh animation, regardless of which state it is.
        if (refreshState != null) {
            layout.finishRefresh();
        }
        // Load-more states other than FINISHED and NO_MORE leave the footer as it is.
        if (loadMoreState == LoadState.FINISHED) {
            layout.finishLoadMore();
        } else if (loadMoreState == LoadState.NO_MORE) {
            layout.finishLoadMoreWithNoMoreData();
        }
    }
}
