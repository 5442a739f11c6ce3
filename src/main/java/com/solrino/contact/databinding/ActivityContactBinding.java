/*
 * A typed view holder for the activity_contact layout. Each final field refers to one view in the
 * inflated layout. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind, with R.layout.activity_contact as the layout id. Overloads that take no
 * binding component pass DataBindingUtil.getDefaultComponent(). Being abstract, the class can't be
 * built directly; ActivityContactBindingImpl finds the views and hands them to the constructor.
 */
package com.solrino.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.contact.R;
import com.solrino.contact.view.CharIndexView;

public abstract class ActivityContactBinding extends ViewDataBinding {
    @NonNull
    public final CharIndexView charIndexView;
    @NonNull
    public final View contactInclude;
    @NonNull
    public final EditText edtInput;
    @NonNull
    public final ImageView igvClear;
    @NonNull
    public final ImageView igvInvite;
    @NonNull
    public final RelativeLayout rlInvite;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvContact;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvInvite;
    /**
     * Only stores view references; _localFieldCount goes on to ViewDataBinding. The views must
     * arrive in this parameter order, or they end up in the wrong fields.
     */
    public ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CharIndexView charIndexView, View contactInclude, EditText edtInput, ImageView igvClear,
        ImageView igvInvite, RelativeLayout rlInvite, RelativeLayout rlSearch,
        RecyclerView rvContact, TextView tvIndex, TextView tvInvite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charIndexView = charIndexView;
        this.contactInclude = contactInclude;
        this.edtInput = edtInput;
        this.igvClear = igvClear;
        this.igvInvite = igvInvite;
        this.rlInvite = rlInvite;
        this.rlSearch = rlSearch;
        this.rvContact = rvContact;
        this.tvIndex = tvIndex;
        this.tvInvite = tvInvite;
    }
    /**
     * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned tree is not attached
        // anywhere.
        return (ActivityContactBinding)inflateInternal(inflater, R.layout.activity_contact, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityContactBinding)inflateInternal(inflater, R.layout.activity_contact, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view that has already been inflated, against R.layout.activity_contact, instead of
     * inflating a new one.
     */
    public static ActivityContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityContactBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityContactBinding)bind(bindingComponent, view, R.layout.activity_contact);
    }
}
