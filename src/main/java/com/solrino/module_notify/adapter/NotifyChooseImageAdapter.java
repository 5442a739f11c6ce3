package com.solrino.module_notify.adapter;

import com.luck.picture.lib.entity.LocalMedia;
import com.solrino.module_notify.R;

/**
 * 发布时选中的图片
 */
public class NotifyChooseImageAdapter extends BindingItemAdapter<LocalMedia> {

    public NotifyChooseImageAdapter() {
        super(R.layout.notify_item_choose_image);
    }
}
