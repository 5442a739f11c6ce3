package com.solrino.module_notify.adapter;

import com.solrino.module_notify.bean.AttachmentBean;
import com.solrino.module_notify.R;

/**
 * 一条通知的图片附件
 */
public class NotifyListPhotosAdapter extends BindingItemAdapter<AttachmentBean> {

    public NotifyListPhotosAdapter() {
        super(R.layout.notify_item_list_photos);
    }
}
