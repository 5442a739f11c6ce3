package com.solrino.module_notify.adapter;

import com.valrivel.lib_base.bean.SelectResult;
import com.solrino.module_notify.R;

/**
 * 发布时选中的接收人
 */
public class NotifyChooseReceiverAdapter extends BindingItemAdapter<SelectResult> {

    public NotifyChooseReceiverAdapter() {
        super(R.layout.notify_item_choose_receiver);
    }
}
