/*
 * A typed holder for contact_activity_search, with twelve view fields and one bindable
 * SearchViewModel variable. The static factories follow the same inflate and bind pattern as the
 * other bindings. setViewModel is abstract, so a subclass decides how a new model is applied,
 * while getViewModel only returns the stored mViewModel field.
 */
package com.solrino.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.contact.R;
import com.solrino.contact.view.XCFlowLayout;
import com.solrino.contact.viewmodel.SearchViewModel;

public abstract class ContactActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final View contactInclude;
    @NonNull
    public final EditText edtInput;
    @NonNull
    public final ImageView igvClear;
    @NonNull
    public final ImageView igvInvite;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final LinearLayout llHistory;
    @NonNull
    public final LinearLayout llHot;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlResult;
    @NonNull
    public final RecyclerView rvResult;
    @NonNull
    public final XCFlowLayout flowLayout;
    @Bindable
    public SearchViewModel mViewModel;
    /**
     * Takes twelve view arguments and assigns each to the field of the same name; the view model
     * is not a constructor argument.
     */
    public ContactActivitySearchBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View contactInclude, EditText edtInput, ImageView igvClear,
        ImageView igvInvite, ImageButton btnBack, TextView tvCancel, LinearLayout llHistory,
        LinearLayout llHot, RelativeLayout rlSearch, RelativeLayout rlResult,
        RecyclerView rvResult, XCFlowLayout flowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactInclude = contactInclude;
        this.edtInput = edtInput;
        this.igvClear = igvClear;
        this.igvInvite = igvInvite;
        this.btnBack = btnBack;
        this.tvCancel = tvCancel;
        this.llHistory = llHistory;
        this.llHot = llHot;
        this.rlSearch = rlSearch;
        this.rlResult = rlResult;
        this.rvResult = rvResult;
        this.flowLayout = flowLayout;
    }
    @NonNull
    public static ContactActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContactActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ContactActivitySearchBinding)inflateInternal(inflater, R.layout.contact_activity_search, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ContactActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ContactActivitySearchBinding)inflateInternal(inflater, R.layout.contact_activity_search, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view that has already been inflated, against R.layout.contact_activity_search.
     */
    public static ContactActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContactActivitySearchBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ContactActivitySearchBinding)bind(bindingComponent, view, R.layout.contact_activity_search);
    }
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
    /**
     * Returns the last stored model, or null if none has been stored.
     */
    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }
}
