/*
 * Concrete binding for the network-check layout. It shows the view model's status LiveData in
 * editText and sends clicks on three rows to checkTarget with 1, 2 or 3. mDirtyFlags records what
 * changed: 0x1 for a new status value, 0x2 for a new view model and 0x4 for full invalidation.
 * Setters and the LiveData callback set bits and request a rebind, and executeBindings takes and
 * clears those bits under the lock before it touches the views. The status LiveData is observed as
 * local field 0 and registered again on each re-read, so replacing the view model moves the
 * observer to the new LiveData.
 */
package com.valrivel.tools.help.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrivel.tools.help.R;

import app.base.binding.BR;
import d.z.g.l.click.ViewClickListener;

public class HelpActivityNetworkCheckBindingImpl extends HelpActivityNetworkCheckBinding implements ViewClickListener.ViewClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 5 is found by view id and becomes divider. Indices 0 to 4 are found through
        // binding tags.
        sViewsWithIds.put(R.id.help_more_title, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    private static final int sLocalFieldId_status = 0;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public HelpActivityNetworkCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding array has 6 slots, for indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HelpActivityNetworkCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Once a view is mapped, its binding tag is cleared. setRootTag then marks the root with
        // this binding.
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ViewClickListener(this, 3);
        // The listener id, not the field name, picks the target: mCallback3 (id 1) goes on
        // mboundView2, mCallback4 (id 2) on mboundView3 and mCallback5 (id 3) on mboundView4. So
        // those rows call checkTarget 1, 2 and 3.
        mCallback3 = new ViewClickListener(this, 1);
        mCallback4 = new ViewClickListener(this, 2);
        // Setting 0x4 makes the first executeBindings read status and attach all three click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including the 0x4 from construction before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.valrivel.tools.help.viewmodel.NetworkCheckViewModel) variable);
        }
        else {
            // An unknown variable id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valrivel.tools.help.viewmodel.NetworkCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside mask 0x7, so the next pass fetches status from the new model. It
            // does not reattach the click listeners, which read mViewModel when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case sLocalFieldId_status :
                return onChangeSStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSStatus(androidx.lifecycle.MutableLiveData<java.lang.String> SStatus, int fieldId) {
        // Only a BR._all notification marks status dirty and returns true. Any other field id
        // changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sStatusGetValue = null;
        com.valrivel.tools.help.viewmodel.NetworkCheckViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits. For example, a status change (0x1) with a null view
        // model clears the registration for field 0 and leaves the value null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> viewModelStatus = null;
            if (viewModel != null) {
                viewModelStatus = viewModel.getStatus();
            }
            updateLiveDataRegistration(0, viewModelStatus);
            if (viewModelStatus != null) {
                sStatusGetValue = viewModelStatus.getValue();
            }
        }
        // The text is set whenever it was recomputed, and a null value clears the field.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, sStatusGetValue);
        }
        // Only full invalidation (0x4) attaches the listeners; a view model or status change alone
        // does not.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
        }
    }

    // sourceId is the id the click listener was created with
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // If no view model is set, the click is dropped.
        switch(sourceId) {
            case 1: {
                com.valrivel.tools.help.viewmodel.NetworkCheckViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkTarget(1);
                }
                break;
            }
            case 2: {
                com.valrivel.tools.help.viewmodel.NetworkCheckViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkTarget(2);
                }
                break;
            }
            case 3: {
                com.valrivel.tools.help.viewmodel.NetworkCheckViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkTarget(3);
                }
                break;
            }
        }
    }
}
