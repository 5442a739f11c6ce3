/*
 * Concrete two-way binding for the repair-tools layout. The checkbox mirrors the view model's
 * isSwitchKernelOpen LiveData and the text view mboundView1 mirrors cacheSize, and the two inverse
 * listeners write user changes back into those same LiveData objects. Clicks on two rows call
 * openNetworkCheck and clearCache. mDirtyFlags holds 0x1 for cacheSize, 0x2 for
 * isSwitchKernelOpen, 0x4 for a new view model and 0x8 for full invalidation. executeBindings
 * takes these bits and refreshes only the views they reach.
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

public class HelpActivityRepairToolsBindingImpl extends HelpActivityRepairToolsBinding implements ViewClickListener.ViewClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 5 to 8 are found by view id; 0 to 4 come from binding tags, for 9 slots in all.
        sViewsWithIds.put(R.id.help_more_title, 5);
        sViewsWithIds.put(R.id.clear_cache_layout, 6);
        sViewsWithIds.put(R.id.iv_setting_cache_arrow, 7);
        sViewsWithIds.put(R.id.switch_kernel_layout, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    // Writes the checkbox state back into the view model
    public androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The checked state is read first. If the view model or its LiveData is null, the
            // change is dropped and nothing is written back.
            boolean switchKernelCallbackArg_0 = checkBox.isChecked();
            // viewModel
            com.valrivel.tools.help.viewmodel.RepairToolsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSwitchKernelOpen = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsSwitchKernelOpen = viewModel.getIsSwitchKernelOpen();

                boolean viewModelIsSwitchKernelOpenJavaLangObjectNull = false;
                viewModelIsSwitchKernelOpenJavaLangObjectNull = (viewModelIsSwitchKernelOpen) != (null);
                if (viewModelIsSwitchKernelOpenJavaLangObjectNull) {




                    // Writing the value fires the field 1 observer and sets bit 0x2, so the rebind
                    // sets the checkbox to the same state. setChecked skips a state that is
                    // unchanged, which ends the round trip.
                    viewModelIsSwitchKernelOpen.setValue(((boolean) (switchKernelCallbackArg_0)));
                }
            }
        }
    };
    // Writes the text back into the view model
    public androidx.databinding.InverseBindingListener textViewtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // This reads the current text of mboundView1 as a String, to be written into
            // cacheSize.
            java.lang.String cacheSizeTextViewgetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            com.valrivel.tools.help.viewmodel.RepairToolsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCacheSize = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCacheSize = viewModel.getCacheSize();

                boolean viewModelCacheSizeJavaLangObjectNull = false;
                viewModelCacheSizeJavaLangObjectNull = (viewModelCacheSize) != (null);
                if (viewModelCacheSizeJavaLangObjectNull) {




                    // This fires the field 0 observer and sets bit 0x1, and the rebind sets the
                    // same text. The text adapter leaves unchanged text alone, which stops a write
                    // loop.
                    viewModelCacheSize.setValue(((java.lang.String) (cacheSizeTextViewgetTextString)));
                }
            }
        }
    };
    /**
     * These local field ids are the slots passed to updateLiveDataRegistration and matched in
     * onFieldChange, so the two must stay the same.
     */
    private static final int sLocalFieldId_cacheSize = 0;
    private static final int sLocalFieldId_isSwitchKernelOpen = 1;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public HelpActivityRepairToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public HelpActivityRepairToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields. Index map: checkBox 4, clearCacheLayout 6,
        // divider 5, arrowIcon 7, helpClearCacheLayout 3, switchKernelLayout 8, helpNetworkCheckLayout 2.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Only views found through binding tags are cleared. clearCacheLayout, divider, arrowIcon and
        // switchKernelLayout were found by id.
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.helpClearCacheLayout.setTag(null);
        this.helpNetworkCheckLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ViewClickListener(this, 2);
        mCallback5 = new ViewClickListener(this, 1);
        // 0x8 lies inside masks 0xd, 0xe and 0x8, so the first pass reads both values and attaches
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing the bit loses nothing, because every mask in
                // executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 before the first pass, counts as a pending binding.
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
            setViewModel((com.valrivel.tools.help.viewmodel.RepairToolsViewModel) variable);
        }
        else {
            // An unknown variable id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valrivel.tools.help.viewmodel.RepairToolsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model makes the next pass re-read both
            // LiveData values and move both registrations. It does not reattach the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case sLocalFieldId_cacheSize :
                return onChangeSCacheSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case sLocalFieldId_isSwitchKernelOpen :
                return onChangeSIsSwitchKernelOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSCacheSize(androidx.lifecycle.MutableLiveData<java.lang.String> SCacheSize, int fieldId) {
        // Bit 0x1 lies in 0xd but not 0xe, so a cacheSize change refreshes only the text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSIsSwitchKernelOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SIsSwitchKernelOpen, int fieldId) {
        // Bit 0x2 lies in 0xe but not 0xd, so only the checkbox is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so changes arriving during this pass
            // set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sCacheSizeGetValue = null;
        boolean sIsSwitchKernelOpenGetValue = false;
        com.valrivel.tools.help.viewmodel.RepairToolsViewModel viewModel = mViewModel;
        java.lang.Boolean sIsSwitchKernelOpenViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together. For example, dirtyFlags 0x2 gives 0x2 & 0xd = 0,
            // so the cacheSize block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCacheSize = null;
                    if (viewModel != null) {
                        viewModelCacheSize = viewModel.getCacheSize();
                    }
                    updateLiveDataRegistration(sLocalFieldId_cacheSize, viewModelCacheSize);
                    if (viewModelCacheSize != null) {
                        sCacheSizeGetValue = viewModelCacheSize.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSwitchKernelOpen = null;
                    if (viewModel != null) {
                        viewModelIsSwitchKernelOpen = viewModel.getIsSwitchKernelOpen();
                    }
                    updateLiveDataRegistration(sLocalFieldId_isSwitchKernelOpen, viewModelIsSwitchKernelOpen);
                    if (viewModelIsSwitchKernelOpen != null) {
                        sIsSwitchKernelOpenViewModel = viewModelIsSwitchKernelOpen.getValue();
                    }

                    // safeUnbox turns a null value into false, so the checkbox is unchecked when
                    // the view model, LiveData or value is missing.
                    sIsSwitchKernelOpenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(sIsSwitchKernelOpenViewModel);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, sIsSwitchKernelOpenGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Passing a null OnCheckedChangeListener leaves the inverse listener as the only
            // reaction to checkbox changes. This runs only for bit 0x8.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
            // Only the after-change inverse listener is attached; the three explicit text
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewtextAttrChanged);
            this.helpClearCacheLayout.setOnClickListener(mCallback6);
            this.helpNetworkCheckLayout.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null cacheSize value clears the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sCacheSizeGetValue);
        }
    }

    // sourceId is the id the click listener was created with
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // Clicks before a view model is set are dropped. Source 1 comes from helpNetworkCheckLayout, and
        // source 2 from helpClearCacheLayout.
        switch(sourceId) {
            case 1: {
                com.valrivel.tools.help.viewmodel.RepairToolsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openNetworkCheck();
                }
                break;
            }
            case 2: {
                com.valrivel.tools.help.viewmodel.RepairToolsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearCache();
                }
                break;
            }
        }
    }
}
