/*
 * ViewHolder that binds its item view to the generated data-binding class for that layout once, in
 * the constructor. BaseQuickAdapter can create it reflectively through this (View) constructor.
 */
package com.valrivel.lib_widget.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 数据绑定布局的列表项：创建时绑定布局，getBinding 取得该布局的 Binding
 */
public class BaseDatabindingViewHolder<B extends ViewDataBinding> extends BaseViewHolder {
    private final B binding;

    public BaseDatabindingViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public B getBinding() {
        return binding;
    }
}
