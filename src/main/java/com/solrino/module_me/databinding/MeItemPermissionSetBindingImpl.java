/*
 * Shows one PermissionGuideEntity and forwards its button to SettingPermissionViewModel. setItem
 * stores the entity, sets 0x1 and requests a rebind. executeBindings then copies the title,
 * permissions, content and action into the four TextViews. The view model is only stored, never
 * bound: the button's listener, attached once in the constructor, reads it at click time.
 */
package com.solrino.module_me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solrino.module_me.bean.PermissionGuideEntity;
import com.solrino.module_me.viewmodel.SettingPermissionViewModel;

import app.base.binding.BR;

/**
 * Binds a permission guide: 1 title, 2 permissions, 3 content; the button (4) shows the action and
 * opens the system's settings of the app through the view model.
 */
public class MeItemPermissionSetBindingImpl extends MeItemPermissionSetBinding {

    /**
     * Five slots so indexes match the bindings array; index 0 is the root and stays null here, and
     * only 1-4 are filled.
     */
    @NonNull
    public final TextView[] mboundViews = new TextView[5];
    public long mDirtyFlags = -1L;

    public MeItemPermissionSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    public MeItemPermissionSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: the row observes nothing, so only setItem or invalidateAll causes a
        // rebind.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < 5; i++) {
            mboundViews[i] = (TextView) bindings[i];
            mboundViews[i].setTag(null);
        }
        // Looks up mViewModel on each click, so a view model set after construction is used, and a
        // click before one is set does nothing.
        mboundViews[4].setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.openAppSettings();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setItem((PermissionGuideEntity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SettingPermissionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(@Nullable PermissionGuideEntity item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SettingPermissionViewModel viewModel) {
        // No dirty bit or rebind here, because nothing in executeBindings reads the view model.
        this.mViewModel = viewModel;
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
        PermissionGuideEntity item = mItem;
        TextViewBindingAdapter.setText(mboundViews[1], item == null ? null : item.getTitle());
        TextViewBindingAdapter.setText(mboundViews[2], item == null ? null : item.getPermissions());
        TextViewBindingAdapter.setText(mboundViews[3], item == null ? null : item.getContent());
        // The action text is written only when the entity has one; otherwise the button keeps
        // whatever text it already had.
        if (item != null && item.getAction() != null) {
            mboundViews[4].setText(item.getAction());
        }
    }
}
