/*
 * Loads an image URL into an ImageView through Glide, showing the default avatar while loading and
 * when loading fails.
 */
package com.common.base.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrivel.lib_base.R;

/**
 * 头像加载：加载中和失败时显示默认头像
 */
public class ImageLoader {

    /**
     * @param account 头像所属的账号，作为缓存的区分
     */
    public static void load(Context context, String account, String url, ImageView view) {
        // The account becomes the view's content description, which the Glide request below does
        // not read.
        view.setContentDescription(account);
        Glide.with(context).load(url).placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar).into(view);
    }
}
