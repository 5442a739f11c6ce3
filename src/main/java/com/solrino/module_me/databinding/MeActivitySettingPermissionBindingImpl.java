/*
 * Binds the permission page layout, which holds no variables. The constructor maps two views: the
 * root at index 0 and the RecyclerView at index 1, which it hands to the base class as
 * rvPermission. Since nothing is bound, every rebind method is a no-op, nothing is ever pending
 * and every variable is rejected.
 */
package com.solrino.module_me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_me.R;

public class MeActivitySettingPermissionBindingImpl extends MeActivitySettingPermissionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the RecyclerView's id to index 1 of the bindings array that mapBindings fills.
        sViewsWithIds.put(R.id.rvPermission, 1);
    }

    public MeActivitySettingPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    public MeActivitySettingPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
