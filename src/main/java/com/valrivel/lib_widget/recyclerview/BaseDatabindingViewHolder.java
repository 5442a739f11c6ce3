package com.valrivel.lib_widget.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 数据绑定布局的列表项：getBinding 给出项布局的 Binding
 */
public class BaseDatabindingViewHolder<B extends ViewDataBinding> extends BaseViewHolder {

    public BaseDatabindingViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public B getBinding() {
        return DataBindingUtil.bind(itemView);
    }
}
