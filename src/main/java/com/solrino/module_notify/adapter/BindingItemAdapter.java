package com.solrino.module_notify.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrivel.lib_widget.recyclerview.BaseViewHolder;
import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;

import app.base.binding.BR;

/**
 * 列表项为数据绑定布局的 Adapter：每项绑定 data，有 presenter 时一并绑定
 */
public class BindingItemAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public Object presenter;

    public BindingItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(BR.data, item);
        if (presenter != null) {
            binding.setVariable(BR.presenter, presenter);
        }
        binding.executePendingBindings();
    }
}
