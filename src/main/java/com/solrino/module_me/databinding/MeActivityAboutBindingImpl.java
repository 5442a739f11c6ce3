/*
 * Wires the about screen's views to a SettingAboutViewModel. mapBindings fills a 13-slot view
 * array. The constructor hands slots to the base fields and builds five click listeners numbered 1
 * to 5, and executeBindings attaches them and sets the version text. Taps come back through
 * onItemClick, which reads the current model and calls one method per number. Flag 0x2 drives all
 * view work; flag 0x1 only records a new model, because the model is read at tap time.
 */
package com.solrino.module_me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solrino.module_me.R;

import base.common.utils.AppUtils;
import app.base.binding.BR;
import d.z.h.o.click.ItemClickListener;

public class MeActivityAboutBindingImpl extends MeActivityAboutBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 12 are located by these ids. Slots 0 to 6 are absent from this table, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.me_include, 7);
        sViewsWithIds.put(R.id.tv_me_about_update, 8);
        sViewsWithIds.put(R.id.iv_me_about_qrcode, 9);
        sViewsWithIds.put(R.id.tv_me_about_wechat_account, 10);
        sViewsWithIds.put(R.id.tv_me_about_copy_wechat, 11);
        sViewsWithIds.put(R.id.tv_me_about_phone, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public MeActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 13, so slot indexes 0 to 12 are valid. Adding a view means growing
        // this count and the id table together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MeActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order. For example, slot 2 becomes tvMeAboutTerms
        // and slot 3 becomes tvMeAboutVersion, while tvMeAboutUpdate comes from id slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Each view in slots 0 to 6 has its tag cleared after mapping. The id-located slots 7 to
        // 12 keep theirs.
        this.ivMeAboutLogo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMeAboutTerms.setTag(null);
        this.tvMeAboutWebsite.setTag(null);
        this.tvMeAboutService.setTag(null);
        this.tvMeAboutAgreement.setTag(null);
        this.tvMeAboutVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ItemClickListener(this, 4);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback5 = new ItemClickListener(this, 5);
        // Sets the flags to 0x2, so the first executeBindings attaches the listeners and writes
        // the version text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setViewModel is dropped. Nothing
                // is lost, because executeBindings never tests 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false so the caller knows
        // nothing was set. A value of the wrong type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.solrino.module_me.viewmodel.SettingAboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solrino.module_me.viewmodel.SettingAboutViewModel ViewModel) {
        // The new model takes effect for taps at once, because onItemClick reads the field. The
        // 0x1 flag it sets makes executeBindings run, but that pass matches no view update.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setViewModel that races with this pass
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate flag triggers work. After construction the flags are 0x2, so
        // the listeners are set and the version text is filled. After a later setViewModel alone
        // the flags are 0x1, 0x1 & 0x2 is 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivMeAboutLogo.setOnClickListener(mCallback1);
            this.tvMeAboutTerms.setOnClickListener(mCallback2);
            this.tvMeAboutService.setOnClickListener(mCallback3);
            this.tvMeAboutWebsite.setOnClickListener(mCallback5);
            this.tvMeAboutAgreement.setOnClickListener(mCallback4);
            // Plain concatenation: the resource string is placed directly before
            // AppUtils.getVersionName(), so any separator or label spacing must be part of the
            // resource text.
            TextViewBindingAdapter.setText(this.tvMeAboutVersion, (this.tvMeAboutVersion.getResources().getString(com.solrino.module_me.R.string.me_setting_about_version_code))
                + (AppUtils.getVersionName())
            );
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.solrino.module_me.viewmodel.SettingAboutViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Positions map as 1 logo (debug-mode taps), 2 terms (user agreement), 3 service (hotline),
        // 4 agreement (privacy policy), 5 website (the debug test browser, debug builds only). With
        // no view model, or an unknown position, the click does nothing.
        switch(position) {
            // Each case re-tests the same local copy of the model, so a model cleared after the
            // copy is taken still receives this tap.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Tap 1 is the only one coming from an ImageView, the logo. The other four
                    // come from text views.
                    viewModel.handleDebugTap();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openUserAgreement();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached through listener 3, which executeBindings puts on tvMeAboutService
                    // in slot 4.
                    viewModel.callPhone();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openPrivacyPolicy();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached through listener 5 on tvMeAboutWebsite, slot 6.
                    viewModel.openTestWebBrowser();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
