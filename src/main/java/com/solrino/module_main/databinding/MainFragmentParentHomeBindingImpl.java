/*
 * Binds ParentHomeFragmentViewModel to the parent home screen. Four LiveData values on the model
 * (title, stage, icon and user info) feed the title, stage, avatar and name views, and four click
 * listeners send taps back to the model. A long of dirty bits records what has changed:
 * onFieldChange sets a bit when a watched LiveData fires, setViewModel sets the model bit, and
 * invalidateAll sets the bit that also attaches the listeners. executeBindings takes and clears
 * those bits, recomputes only the views whose mask they hit, and re-registers each LiveData it
 * reads so later changes come back through onFieldChange.
 */
package com.solrino.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.R;
import com.valrivel.lib_base.constant.ImageUrlProvideConstant;

import app.base.common.binding.adapter.ViewBindingAdapters;
import com.common.base.util.StringUtils;
import app.base.binding.BR;
import d.z.g.l.click.ViewClickListener;

public class MainFragmentParentHomeBindingImpl extends MainFragmentParentHomeBinding implements ViewClickListener.ViewClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 8 hold views that are only referenced, with no expression bound to them.
        // Slots 1 to 5 are the views whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_guideline3, 6);
        sViewsWithIds.put(R.id.main_scan, 7);
        sViewsWithIds.put(R.id.main_web_root_view, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public MainFragmentParentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MainFragmentParentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observer slots 0 to 3, the same local field ids that
        // updateLiveDataRegistration and onFieldChange use for title, stage, icon and user info.
        // Slot numbers do not follow parameter order: avatar is 1, name 2, stage 3, back 4 and
        // title 5.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared, after mapping, on the five views that expressions or listeners touch,
        // and on the root below.
        this.stageText.setTag(null);
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ViewClickListener(this, 4);
        // These source ids match the cases in onViewClick: 1 (avatar) and 2 (name) go to
        // onUserClick, and 3 (back) and 4 (title) go to onTitleClick. executeBindings attaches
        // them to their views.
        mCallback2 = new ViewClickListener(this, 2);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback1 = new ViewClickListener(this, 1);
        // The listeners must be assigned before this call. The pass it schedules sees bit 0x20, so
        // it reads every LiveData and attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every group mask in executeBindings (0x31, 0x32, 0x34, 0x38),
                // so a full invalidate recomputes all four groups. It is also the only bit that
                // reattaches the click listeners.
                mDirtyFlags = 0x20L;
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
        // Only BR.viewModel is handled. A value of any other type fails the cast, and any other id
        // returns false so the caller knows the variable was not set.
        if (BR.viewModel == variableId) {
            setViewModel((com.solrino.module_main.ui.home.ParentHomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solrino.module_main.ui.home.ParentHomeFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four group masks, so a new model causes every LiveData to be read
            // from it again and re-registered in its slot, replacing the old model's LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the binding's own @Bindable viewModel property; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 to 3 map to title,
        // stage, icon and user info; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStage((androidx.lifecycle.MutableLiveData<com.solrino.module_main.bean.StageSwitchItem>) object, fieldId);
            case 2 :
                return onChangeViewModelIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelUserInfo((androidx.lifecycle.MutableLiveData<com.valrivel.lib_base.bean.CacheUserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // LiveData changes arrive as BR._all. Setting bit 0x1 and returning true asks the base
        // class for a rebind, in which only the 0x31 group, titleText, is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStage(androidx.lifecycle.MutableLiveData<com.solrino.module_main.bean.StageSwitchItem> ViewModelStage, int fieldId) {
        // Bit 0x2 matches only the 0x32 group, so the next pass refreshes only the stage text.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        // Bit 0x4 matches only the 0x34 group, the drawable on the right of stageText.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(androidx.lifecycle.MutableLiveData<com.valrivel.lib_base.bean.CacheUserInfo> ViewModelUserInfo, int fieldId) {
        // Bit 0x8 matches only the 0x38 group, so both the avatar and the name are refreshed
        // together.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock. A change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelStageDisplayString = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelIcon = null;
        java.lang.String viewModelUserInfoRealName = null;
        com.solrino.module_main.ui.home.ParentHomeFragmentViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIconGetValue = null;
        java.lang.String viewModelUserInfoRealNameFormatted = null;
        androidx.lifecycle.MutableLiveData<com.solrino.module_main.bean.StageSwitchItem> viewModelStage = null;
        androidx.lifecycle.MutableLiveData<com.valrivel.lib_base.bean.CacheUserInfo> viewModelUserInfo = null;
        com.solrino.module_main.bean.StageSwitchItem viewModelStageGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        com.valrivel.lib_base.bean.CacheUserInfo viewModelUserInfoGetValue = null;
        java.lang.String viewModelUserInfoUserName = null;
        java.lang.String viewModelUserInfoUserNameToUrl = null;

        // Each inner block tests its own LiveData bit together with the model bit 0x10 and the
        // invalidate bit 0x20. For example, a stage update sets only 0x2, which matches 0x32 but
        // not 0x31, 0x34 or 0x38, so only the stage text is read and set.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registration runs even when viewModelTitle is null; slot 0 then watches nothing,
                // and the previous LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stage
                    viewModelStage = viewModel.getStage();
                }
                updateLiveDataRegistration(1, viewModelStage);

                if (viewModelStage != null) {
                    // read viewModel.stage.getValue()
                    viewModelStageGetValue = viewModelStage.getValue();
                }
                // If the model, the LiveData or its value is null, the display string stays null,
                // and that null is what stageText receives.
                if (viewModelStageGetValue != null) {
                    // read viewModel.stage.getValue().displayString
                    viewModelStageDisplayString = viewModelStageGetValue.getDisplayString();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
                updateLiveDataRegistration(2, viewModelIcon);

                if (viewModelIcon != null) {
                    // read viewModel.icon.getValue()
                    viewModelIconGetValue = viewModelIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                updateLiveDataRegistration(3, viewModelUserInfo);

                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.getValue()
                    viewModelUserInfoGetValue = viewModelUserInfo.getValue();
                }
                // With no user info, both names stay null, and formatRealName and getBaseAvaTarUrl
                // are still called with those nulls.
                if (viewModelUserInfoGetValue != null) {
                    // read viewModel.userInfo.getValue().realName
                    viewModelUserInfoRealName = viewModelUserInfoGetValue.getRealName();
                    // read viewModel.userInfo.getValue().userName
                    viewModelUserInfoUserName = viewModelUserInfoGetValue.getUserName();
                }

                // read StringUtils.formatRealName(viewModel.userInfo.getValue().realName)
                viewModelUserInfoRealNameFormatted = StringUtils.formatRealName(viewModelUserInfoRealName);
                // read ImageUrlProvideConstant.getBaseAvaTarUrl(viewModel.userInfo.getValue().userName,50)
                viewModelUserInfoUserNameToUrl = ImageUrlProvideConstant.getBaseAvaTarUrl(viewModelUserInfoUserName, 50);
            }
        }
        // The icon and the stage text both target stageText but under separate bits, so an icon
        // change replaces only the right drawable and leaves the text as it was.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.stageText, viewModelIconGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stageText, viewModelStageDisplayString);
        }
        // Listeners are set only on a full invalidate. They read mViewModel when tapped, so
        // changing the model needs no rewiring.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backImage.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback4);
            this.avatarImage.setOnClickListener(mCallback1);
            this.nameText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The avatar loads from the URL built from userName, and the formatted real name goes
            // both to the loader and to nameText; both are refreshed whenever bit 0x8, 0x10 or
            // 0x20 is set.
            ViewBindingAdapters.loadImage(this.avatarImage, viewModelUserInfoUserNameToUrl, null, true, 0, viewModelUserInfoRealNameFormatted, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelUserInfoRealNameFormatted);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.solrino.module_main.ui.home.ParentHomeFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied to a local first, so the null check and the call use the
                // same object even if setViewModel runs on another thread between them. With a
                // null model the tap does nothing. Avatar (1) and name (2) both lead to
                // onUserClick.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUserClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.solrino.module_main.ui.home.ParentHomeFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUserClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.solrino.module_main.ui.home.ParentHomeFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Back (3) and title (4) both lead to onTitleClick, using the same local copy and
                // null check.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTitleClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.solrino.module_main.ui.home.ParentHomeFragmentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTitleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.stage
        flag 2 (0x4L): viewModel.icon
        flag 3 (0x8L): viewModel.userInfo
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
