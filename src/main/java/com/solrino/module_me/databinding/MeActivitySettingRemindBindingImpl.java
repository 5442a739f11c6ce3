/*
 * Keeps one switch in step with RemindViewModel's ring LiveData in both directions. Toggling the
 * switch writes the new state into the LiveData. executeBindings reads it back, observes it as
 * local field 0 and sets the switch. A later change to the LiveData re-enters through
 * onFieldChange and forces another pass.
 */
package com.solrino.module_me.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.solrino.module_me.viewmodel.RemindViewModel;

import app.base.binding.BR;

/**
 * Two-way binding of the ring switch (bound view 1) to viewModel.ringEnabled (LiveData slot 0).
 */
public class MeActivitySettingRemindBindingImpl extends MeActivitySettingRemindBinding {

    @NonNull
    public final CompoundButton mboundView1;
    /**
     * Holds -1 until the constructor's invalidateAll sets 0x2; 0x1 marks a new view model or a
     * changed LiveData. executeBindings clears every bit, since each cause rebinds the same
     * switch.
     */
    public long mDirtyFlags = -1L;

    public MeActivitySettingRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    public MeActivitySettingRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the ring LiveData.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        mboundView1 = (CompoundButton) bindings[1];
        mboundView1.setTag(null);
        mboundView1.setOnCheckedChangeListener((button, checked) -> {
            // The equality check stops the echo from executeBindings' setChecked being written
            // back; toggles made before a view model is set are dropped.
            if (mViewModel != null && !Boolean.valueOf(checked).equals(mViewModel.getRingEnabled().getValue())) {
                mViewModel.getRingEnabled().setValue(checked);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((RemindViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RemindViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no view model the switch is left as it is; a null LiveData value counts as
        // unchecked.
        if (mViewModel != null) {
            MutableLiveData<Boolean> ringEnabled = mViewModel.getRingEnabled();
            updateLiveDataRegistration(0, ringEnabled);
            CompoundButtonBindingAdapter.setChecked(mboundView1, Boolean.TRUE.equals(ringEnabled.getValue()));
        }
    }
}
