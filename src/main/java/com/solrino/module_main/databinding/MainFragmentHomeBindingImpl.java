/*
 * Concrete binding for main_fragment_home that keeps the name text, summary text and avatar in
 * step with the HomeFragmentViewModel's title, userName and userInfo LiveData. Setting the view
 * model, or a change in any of that LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots the bits and re-reads only the affected values. It also
 * re-registers observers on the current LiveData instances and pushes the results to the views.
 * Clicks on the avatar and summary text come back through onViewClick, which forwards them to the
 * view model's onHeaderClick when a model is set.
 */
package com.solrino.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.R;

import app.base.common.binding.adapter.ViewBindingAdapters;
import com.common.base.util.StringUtils;
import app.base.binding.BR;
import d.z.g.l.click.ViewClickListener;

public class MainFragmentHomeBindingImpl extends MainFragmentHomeBinding implements ViewClickListener.ViewClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids are listed; slot 0 is the root, and slots 1 to 3 (avatar, summary
        // text, name text) are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_guideline, 4);
        sViewsWithIds.put(R.id.indicator_container, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.main_guideline3, 7);
        sViewsWithIds.put(R.id.main_uber, 8);
        sViewsWithIds.put(R.id.main_scan, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public MainFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MainFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed LiveData; the ids 0, 1 and 2 used in
        // updateLiveDataRegistration and onFieldChange must stay below this count.
        super(bindingComponent, root, 3
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.valrivel.lib_widget.NoScrollViewPager) bindings[6]
            );
        // Clears the binding tags on the views that were matched by tag rather than by id.
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first pass, which carries bit
        // 0x10, attaches non-null listeners; the ids 1 and 2 come back to onViewClick as sourceId.
        mCallback2 = new ViewClickListener(this, 2);
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone gives a full pass, because every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.solrino.module_main.ui.home.HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solrino.module_main.ui.home.HomeFragmentViewModel ViewModel) {
        // The model is stored first and then flagged with 0x8, which every value mask in
        // executeBindings includes. A new model therefore makes all three values be re-read and
        // moves their observers to the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration; returning true tells the
        // base class that the binding needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<com.valrivel.lib_base.bean.CacheUserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only the whole-value notification BR._all marks the title dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<com.valrivel.lib_base.bean.CacheUserInfo> ViewModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelUserInfoRealNameFormatted = null;
        java.lang.String viewModelUserInfoUserNameToUrl = null;
        java.lang.String viewModelUserNameGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelUserInfoRealName = null;
        com.valrivel.lib_base.bean.CacheUserInfo viewModelUserInfoGetValue = null;
        java.lang.String viewModelUserInfoUserName = null;
        com.solrino.module_main.ui.home.HomeFragmentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        androidx.lifecycle.MutableLiveData<com.valrivel.lib_base.bean.CacheUserInfo> viewModelUserInfo = null;

        // 0x1f is the union of all five bits, so a zero snapshot skips all reading.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 = title 0x1 | model 0x8 | full 0x10. For example, a title change alone
                // leaves 0x1, which passes this mask but not 0x1a or 0x1c, so only summaryText is
                // rewritten.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        // Called even when the LiveData is null, so an observer left on a previous
                        // model's LiveData is dropped.
                        updateLiveDataRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
                // 0x1a = userName 0x2 | model 0x8 | full 0x10.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.getUserName();
                        }
                        updateLiveDataRegistration(1, viewModelUserName);


                        if (viewModelUserName != null) {
                            // read viewModel.userName.getValue()
                            viewModelUserNameGetValue = viewModelUserName.getValue();
                        }
                }
                // 0x1c = userInfo 0x4 | model 0x8 | full 0x10.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userInfo
                            viewModelUserInfo = viewModel.getUserInfo();
                        }
                        updateLiveDataRegistration(2, viewModelUserInfo);


                        if (viewModelUserInfo != null) {
                            // read viewModel.userInfo.getValue()
                            viewModelUserInfoGetValue = viewModelUserInfo.getValue();
                        }

                        // With no model or no user info, both strings stay null and are still
                        // passed to the formatter and the URL helper below.
                        if (viewModelUserInfoGetValue != null) {
                            // read viewModel.userInfo.getValue().realName
                            viewModelUserInfoRealName = viewModelUserInfoGetValue.getRealName();
                            // read viewModel.userInfo.getValue().userName
                            viewModelUserInfoUserName = viewModelUserInfoGetValue.getUserName();
                        }

                        viewModelUserInfoRealNameFormatted = StringUtils.formatRealName(viewModelUserInfoRealName);
                        viewModelUserInfoUserNameToUrl = com.valrivel.lib_base.constant.ImageUrlProvideConstant.getBaseAvaTarUrl(viewModelUserInfoUserName, 50);
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelUserNameGetValue);
        }
        // Listeners are set only on a full pass, since a model change (0x8) does not change which
        // callback objects are used.
        if ((dirtyFlags & 0x10L) != 0) {

            this.avatarImage.setOnClickListener(mCallback1);
            this.summaryText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Gets both the URL built from userName and the formatted real name, so either value
            // changing through userInfo repeats the image load.
            ViewBindingAdapters.loadImage(this.avatarImage, viewModelUserInfoUserNameToUrl, null, true, 0, viewModelUserInfoRealNameFormatted, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelTitleGetValue);
        }
    }
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // callback 1 is the avatar, callback 2 the title; both trigger the same action
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        boolean viewModelJavaLangObjectNull = false;
        com.solrino.module_main.ui.home.HomeFragmentViewModel viewModel = mViewModel;



        // mViewModel is read at click time, so a click before setViewModel, or after the model is
        // set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onHeaderClick();
        }
    }
    // dirty bits: 0x1 title, 0x2 userName, 0x4 userInfo, 0x8 viewModel, 0x10 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
