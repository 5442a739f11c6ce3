/*
 * Binds the guest-mode dialog layout. It finds the root and four child views once, hands the
 * children to the generated base class and keeps a GuestModeViewModel reference. The dirty-flag
 * bookkeeping follows the data-binding contract: invalidateAll marks the binding dirty and asks
 * for a rebind, and executeBindings only clears the flags, since no view value is computed.
 */
package com.solrino.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.R;

import app.base.binding.BR;

/**
 * Binding for main_guest_mode_dialog. The layout binds no expressions: the view model is only
 * stored, and the activity sets the views itself.
 */
public class MainGuestModeDialogBindingImpl extends MainGuestModeDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its tag; the four views are found by id.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the casts to bindings[1] through bindings[4] in the
        // constructor below.
        sViewsWithIds.put(R.id.main_tv_dialog_title, 1);
        sViewsWithIds.put(R.id.main_guest_container, 2);
        sViewsWithIds.put(R.id.main_tv_dialog_content, 3);
        sViewsWithIds.put(R.id.main_btn_confirm, 4);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public MainGuestModeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MainGuestModeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is cleared once it has been used; setRootTag then ties this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only viewModel is accepted; any other id returns false to tell the caller this layout
        // lacks that variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.solrino.module_main.ui.guest.GuestModeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.solrino.module_main.ui.guest.GuestModeViewModel ViewModel) {
        // No dirty flag is set and no rebind requested, so setting the view model changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces the value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
