/*
 * Binds a menu row's title. setItem stores the bean, sets 0x1 and requests a rebind;
 * executeBindings then writes item.getTitle() into bound view 1, or null when no item is set.
 * Nothing is observed, so later changes inside the bean reach the view only through another
 * setItem or invalidateAll.
 */
package com.solrino.module_me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solrino.module_me.R;
import com.solrino.module_me.bean.MeItemDataBean;

import app.base.binding.BR;

/**
 * Binds a menu row: the title is item.title (bound view 1).
 */
public class MeItemMainPageBindingImpl extends MeItemMainPageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes 2-5 are the id-only views passed to the base class; index 1 is the title and
        // index 0 the root.
        sViewsWithIds.put(R.id.tvSubtitle, 2);
        sViewsWithIds.put(R.id.tvUnreadCount, 3);
        sViewsWithIds.put(R.id.itemDivider, 4);
        sViewsWithIds.put(R.id.sectionDivider, 5);
    }
    @NonNull
    public final TextView mboundView1;
    public long mDirtyFlags = -1L;

    public MeItemMainPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public MeItemMainPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the row observes no LiveData, and onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4], (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and 0x1 marks a new item; executeBindings ignores which
            // bit is set and always rebinds the title.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((MeItemDataBean.MineMainPageBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable MeItemDataBean.MineMainPageBean item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Passing null clears the title, so a cleared item leaves no earlier title behind.
        TextViewBindingAdapter.setText(mboundView1, mItem == null ? null : mItem.getTitle());
    }
}
