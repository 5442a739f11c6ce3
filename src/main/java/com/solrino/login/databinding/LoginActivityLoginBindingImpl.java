/*
 * Concrete binding for the login screen: it wires click listeners and two-way text bindings
 * between the views and LiveData taken from LoginViewModel. A long dirty mask records what
 * changed: bits 0x1 to 0x8 stand for the four LiveData slots, 0x10 for a new view model and 0x20
 * for a full invalidate. executeBindings reads and clears the mask, re-reads only the affected
 * LiveData, and pushes their values into the views. Typed text flows back through an
 * InverseBindingListener into the same LiveData, and clicks pass through IndexedClickListener
 * instances into onItemClick, which calls a view model method chosen by index. The constructor
 * must end with invalidateAll so that the first pass attaches every listener.
 */
package com.solrino.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.binding.BR;
import com.solrino.login.R;
import app.ui.listener.IndexedClickListener;
import com.solrino.login.viewmodel.LoginViewModel;

/**
 * Implements the item-click callback so that the IndexedClickListener instances built in the
 * constructor can route clicks back to onItemClick.
 */
public class LoginActivityLoginBindingImpl extends LoginActivityLoginBinding implements IndexedClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are put after the tagged ones, at
        // indices 12 to 17 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggle_show_pwd, 12);
        sViewsWithIds.put(R.id.ll_select_area, 13);
        sViewsWithIds.put(R.id.cb_pricate_agree, 14);
        sViewsWithIds.put(R.id.tv_private_content, 15);
        sViewsWithIds.put(R.id.ll_wechat_login, 16);
        sViewsWithIds.put(R.id.ll_scan_register, 17);
    }
    // views
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvForgot;
    @NonNull
    public final TextView tvPhoneLabel;
    /**
     * Runs on each text change of tvPhoneLabel once the 0x20 pass has attached its watcher. It
     * copies the text into the LiveData that executeBindings reads for this same view, and does
     * nothing when the view model or that LiveData is null.
     */
    public InverseBindingListener tvPhoneLabelTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {//数据的改变
            //这儿的value为输入后的值
            String value = TextViewBindingAdapter.getTextString(tvPhoneLabel);
            // mViewModel is read once into a local so that the null check and the write use the
            // same instance.
            LoginViewModel viewModel = mViewModel;
            if ((viewModel != null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> qrCodeTitle = viewModel.getQrCodeTitle();
                if ((qrCodeTitle != null)) {
                    // The new value reaches the observer registered in executeBindings when a
                    // lifecycle owner is set. That observer marks the slot dirty, and the rebind
                    // writes back the same text; TextViewBindingAdapter.setText skips text equal
                    // to the current content, which ends the loop.
                    qrCodeTitle.setValue(value);
                }
            }
        }
    };
    /**
     * Same pattern as the listener above, for etPhone and the LiveData that executeBindings reads
     * for etPhone.
     */
    public InverseBindingListener etPhoneTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {//数据的改变
            //这儿的value为输入后的值
            String value = TextViewBindingAdapter.getTextString(etPhone);
            LoginViewModel viewModel = mViewModel;
            if ((viewModel != null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> dataPassword = viewModel.getPassword();
                if ((dataPassword != null)) {
                    dataPassword.setValue(value);
                }
            }
        }
    };
    /**
     * Same pattern, for tvSms and the event that executeBindings reads for tvSms.
     */
    public InverseBindingListener tvSmsTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {//数据的改变
            //这儿的value为输入后的值
            String value = TextViewBindingAdapter.getTextString(tvSms);
            LoginViewModel viewModel = mViewModel;
            if ((viewModel != null)) {
                com.valrivel.lib_base.bus.SingleLiveEvent<java.lang.String> accountEvent = viewModel.getAccountEvent();
                if ((accountEvent != null)) {
                    accountEvent.setValue(value);
                }
            }
        }
    };
    /**
     * Same pattern, for etPassword and the LiveData that executeBindings reads for etPassword.
     */
    public InverseBindingListener etPasswordTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {//数据的改变
            //这儿的value为输入后的值
            String value = TextViewBindingAdapter.getTextString(etPassword);
            LoginViewModel viewModel = mViewModel;
            if ((viewModel != null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> dataUsername = viewModel.getUsername();
                if ((dataUsername != null)) {
                    dataUsername.setValue(value);
                }
            }
        }
    };
    // View Listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // State
    public long mDirtyFlags = -1L;

    public LoginActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: indices 0 to 11 hold the tagged views, and 12 to
        // 17 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public LoginActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local field slots, matching ids 0 to 3 used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.solrino.login.ui.view.AlterOpacityLayout) bindings[8]
            , (com.solrino.login.ui.view.AlterOpacityLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (com.valrivel.lib_keyboard.EditTextWithKeyBoard) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the binding tags that the layout placed on these views, now that they have been
        // mapped.
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.llRoot.setTag(null);
        this.alterLayoutLeft.setTag(null);
        this.tvRegister = (android.widget.TextView) bindings[10];
        this.tvRegister.setTag(null);
        this.tvForgot = (android.widget.TextView) bindings[11];
        this.tvForgot.setTag(null);
        this.tvPhoneLabel = (android.widget.TextView) bindings[9];
        this.tvPhoneLabel.setTag(null);
        this.etPhone.setTag(null);
        this.btnLogin.setTag(null);
        this.tvAction.setTag(null);
        this.tvSms.setTag(null);
        this.etPassword.setTag(null);
        // Links the root view to this binding so that the binding can be found from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback6 = new IndexedClickListener(this, 6);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback7 = new IndexedClickListener(this, 7);
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        // Sets bit 0x20, so the first executeBindings attaches all listeners and reads every
        // LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 lies inside every mask tested in executeBindings,
                // so one full pass already covers any bits that were pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from any source, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, so the caller learns that
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.solrino.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.solrino.login.viewmodel.LoginViewModel ViewModel) {
        // The field is written before the bit is set, so a pass that sees 0x10 reads the new
        // instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of masks 0x31, 0x32, 0x34 and 0x38, so the next pass re-reads and
            // re-registers all four LiveData from the new view model. It does not re-attach
            // listeners; only bit 0x20 does that.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and returning true
        // makes the base class request a rebind. Ids outside 0 to 3 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDataUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEvent((com.valrivel.lib_base.bus.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataUsername(androidx.lifecycle.MutableLiveData<java.lang.String> DataUsername, int fieldId) {
        // Only a whole-object change (BR._all) counts. Any other field id leaves the mask
        // untouched and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCode(androidx.lifecycle.MutableLiveData<java.lang.String> DataCode, int fieldId) {
        // Slot 1 maps to bit 0x2, with the same BR._all rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvent(com.valrivel.lib_base.bus.SingleLiveEvent<java.lang.String> Event, int fieldId) {
        // Slot 2 maps to bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataPassword(androidx.lifecycle.MutableLiveData<java.lang.String> DataPassword, int fieldId) {
        // Slot 3 maps to bit 0x8.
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
        // The mask is copied and cleared under the lock. A change that arrives while the views are
        // being updated sets fresh bits and requests another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDataUsername = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDataPassword = null;
        java.lang.String viewModelDataUsernameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDataCode = null;
        java.lang.String viewModelDataPasswordGetValue = null;
        java.lang.String viewModelDataCodeGetValue = null;
        com.solrino.login.viewmodel.LoginViewModel viewModel = mViewModel;
        com.valrivel.lib_base.bus.SingleLiveEvent<java.lang.String> viewModelEvent = null;
        java.lang.String viewModelEventGetValue = null;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x31 is 0x20 | 0x10 | 0x1, so getUsername is re-read on a full invalidate, on a
                // new view model, or on a change in slot 0. Example: a change only in slot 0
                // leaves dirtyFlags at 0x1. That passes this test but fails 0x32, 0x34 and 0x38,
                // so only this LiveData is read and only etPassword's text is set below.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getUsername()
                            viewModelDataUsername = viewModel.getUsername();
                        }
                        // Called even when the LiveData is null. In that case it drops the
                        // observer held in slot 0, so LiveData from a replaced view model stops
                        // triggering rebinds.
                        updateLiveDataRegistration(0, viewModelDataUsername);

                        if (viewModelDataUsername != null) {
                            // The value stays null when there is no view model or LiveData, and
                            // null is then passed on to setText.
                            viewModelDataUsernameGetValue = viewModelDataUsername.getValue();
                        }
                }
                // Slots 1, 2 and 3 follow the same read-register-get pattern, guarded by bits 0x2,
                // 0x4 and 0x8 together with 0x10 and 0x20.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getQrCodeTitle()
                            viewModelDataCode = viewModel.getQrCodeTitle();
                        }
                        updateLiveDataRegistration(1, viewModelDataCode);

                        if (viewModelDataCode != null) {
                            viewModelDataCodeGetValue = viewModelDataCode.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAccountEvent()
                            viewModelEvent = viewModel.getAccountEvent();
                        }
                        updateLiveDataRegistration(2, viewModelEvent);

                        if (viewModelEvent != null) {
                            viewModelEventGetValue = viewModelEvent.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPassword()
                            viewModelDataPassword = viewModel.getPassword();
                        }
                        updateLiveDataRegistration(3, viewModelDataPassword);

                        if (viewModelDataPassword != null) {
                            viewModelDataPasswordGetValue = viewModelDataPassword.getValue();
                        }
                }
        }
        // Click listeners and text watchers are attached only on a full invalidate, not when just
        // the view model changes. They read mViewModel when an event fires, so they still reach a
        // replaced view model.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivBack.setOnClickListener(mCallback2);
            this.ivClose.setOnClickListener(mCallback1);
            this.alterLayoutLeft.setOnClickListener(mCallback5);
            this.tvRegister.setOnClickListener(mCallback6);
            this.tvForgot.setOnClickListener(mCallback7);
            // The before, on and after callbacks are all null. The inverse listener is the only
            // callback, and it runs on each text change to write the text back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.tvPhoneLabel, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvPhoneLabelTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneTextAttrChanged);
            this.btnLogin.setOnClickListener(mCallback4);
            this.tvAction.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.tvSms, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvSmsTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordTextAttrChanged);
        }
        // Text is pushed only for slots whose own bit, or 0x10 or 0x20, is set, using the values
        // read above. Views whose slots are clean keep their current text.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tvPhoneLabel, viewModelDataCodeGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelDataPasswordGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.tvSms, viewModelEventGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, viewModelDataUsernameGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int index, android.view.View view) {
        // index is the number each IndexedClickListener was built with. An index outside 1 to 7
        // does nothing.
        switch(index) {
            case 6: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // A local copy is used so that the null check and the call see the same view model. A
            // click that arrives while no view model is set is ignored.
            com.solrino.login.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Index 6 is attached to tvRegister.
                viewModel.openRegister();
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.solrino.login.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Index 4 is attached to btnLogin and passes false to login.
                viewModel.login(false);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.solrino.login.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Index 2 is attached to ivBack.
                viewModel.clearUsername();
            }
            break;
        }
        case 7: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.solrino.login.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Index 7 is attached to tvForgot.
                viewModel.callHotline();
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.solrino.login.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Index 5 is attached to alterLayoutLeft.
                viewModel.openCustomerService();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.solrino.login.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Index 3 is attached to tvAction.
                viewModel.openChangeMobile();
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.solrino.login.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Index 1 is attached to ivClose.
                viewModel.openTestBrowser();
            }
            break;
        }
    }
    }

}
