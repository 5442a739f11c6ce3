package com.valrivel.lib_widget.recyclerview.adapter;

import android.util.SparseIntArray;

import com.valrivel.lib_widget.recyclerview.BaseViewHolder;

import java.util.List;

import shared.core.widget.entity.MultiItem;

/**
 * 多布局的列表 Adapter：每项的 getItemType 按 addItemType 登记的布局显示
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItem, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
