/*
 * Keeps the settings screen and SettingActivityViewModel in step. The constructor captures the
 * eleven bound views and hooks switches 1-4, so a toggle writes back into the matching LiveData.
 * It also routes clicks on rows 6-10 through onItemClick. executeBindings reads the four Boolean
 * LiveData and the remind text, registering each as an observed slot. A later change then comes
 * back through onFieldChange, marks the binding dirty and triggers another pass. A single dirty
 * bit, 0x1, covers every cause of a rebind.
 */
package com.solrino.module_me.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.solrino.module_me.viewmodel.SettingActivityViewModel;

import app.base.binding.BR;
import d.z.h.o.click.ItemClickListener;

/**
 * Binds SettingActivityViewModel: switches 1-4 two-way to notifyEnabled, ringEnabled,
 * vibrationEnabled and mobilePlayEnabled (LiveData slots 0-3), text 5 to remindDuration (slot 4),
 * rows 6 remind, 7 account and security, 8 about, 9 repair tools, 10 logout.
 */
public class MeActivitySettingBindingImpl extends MeActivitySettingBinding implements ItemClickListener.ItemClickCallback {

    @NonNull
    public final View[] mboundViews = new View[11];
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x1;
     * executeBindings resets it to 0 under the same lock.
     */
    public long mDirtyFlags = -1L;

    public MeActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    public MeActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: slots 0-3 for the switch LiveData and slot 4 for remindDuration,
        // matching the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 5);
        for (int i = 0; i < 11; i++) {
            mboundViews[i] = (View) bindings[i];
            mboundViews[i].setTag(null);
        }
        for (int i = 1; i <= 4; i++) {
            // Copied into a local because the lambda may only capture an effectively final
            // variable; switch 1 maps to slot 0, switch 4 to slot 3.
            int slot = i - 1;
            ((CompoundButton) mboundViews[i]).setOnCheckedChangeListener((button, checked) -> {
                MutableLiveData<Boolean> value = switchValue(slot);
                // Writes only when the new state differs, so a setChecked from executeBindings,
                // which echoes the LiveData's own value, is not written back; toggles made before
                // a view model is set are dropped.
                if (value != null && !Boolean.valueOf(checked).equals(value.getValue())) {
                    value.setValue(checked);
                }
            });
        }
        for (int i = 6; i <= 10; i++) {
            mboundViews[i].setOnClickListener(new ItemClickListener(this, i));
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Maps a slot to its LiveData: 0 notify, 1 ring, 2 vibration, any other value mobile play;
     * returns null while no view model is set.
     */
    private MutableLiveData<Boolean> switchValue(int slot) {
        SettingActivityViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return null;
        }
        switch (slot) {
            case 0:
                return viewModel.getNotifyEnabled();
            case 1:
                return viewModel.getRingEnabled();
            case 2:
                return viewModel.getVibrationEnabled();
            default:
                return viewModel.getMobilePlayEnabled();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            setViewModel((SettingActivityViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SettingActivityViewModel viewModel) {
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
        // Without a view model nothing is bound, and the views keep whatever state they had.
        if (mViewModel == null) {
            return;
        }
        for (int slot = 0; slot < 4; slot++) {
            MutableLiveData<Boolean> value = switchValue(slot);
            updateLiveDataRegistration(slot, value);
            // A LiveData holding null or false leaves the switch unchecked; only Boolean.TRUE
            // checks it.
            CompoundButtonBindingAdapter.setChecked((CompoundButton) mboundViews[slot + 1], Boolean.TRUE.equals(value.getValue()));
        }
        MutableLiveData<String> remindDuration = mViewModel.getRemindDuration();
        updateLiveDataRegistration(4, remindDuration);
        TextViewBindingAdapter.setText((TextView) mboundViews[5], remindDuration.getValue());
    }

    @Override
    public final void onItemClick(int position, View view) {
        SettingActivityViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch (position) {
            case 6:
                viewModel.openRemindPage();
                break;
            case 7:
                viewModel.openAccountSecurity();
                break;
            case 8:
                viewModel.openAboutPage();
                break;
            case 9:
                viewModel.openRepairTools();
                break;
            // Only rows 6-10 get this callback, so the default branch is reached only by row 10,
            // logout.
            default:
                viewModel.logout();
                break;
        }
    }
}
