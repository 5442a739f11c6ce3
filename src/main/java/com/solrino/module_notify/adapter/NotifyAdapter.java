package com.solrino.module_notify.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.solrino.module_notify.R;
import com.solrino.module_notify.bean.NotifyBean;
import com.solrino.module_notify.databinding.NotifyItemNotifyBinding;
import com.valrivel.lib_widget.recyclerview.BaseViewHolder;
import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;

import app.notify.attachment.AttachmentHelper;

/**
 * 通知列表：发送人、时间、内容、图片、第一个文档附件（点击下载打开）与已读状态
 */
public class NotifyAdapter extends BaseQuickAdapter<NotifyBean.DataBean, BaseViewHolder> {

    public NotifyAdapter(Context context) {
        super(R.layout.notify_item_notify);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NotifyBean.DataBean item) {
        NotifyItemNotifyBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.tvNotifyContent.setText(item.getContent());
        binding.setData(item);
        AttachmentHelper presenter = new AttachmentHelper(item);
        binding.setPresenter(presenter);
        binding.tvNotifyTitle.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), presenter.getReadStatusColor()));
        binding.setPhotosAdapter(new NotifyListPhotosAdapter());
        binding.executePendingBindings();
        helper.addOnClickListener(R.id.ll_notify_attachment);
    }
}
