/*
 * A typed holder for contact_activity_orglist. It exposes the included contact view, the search
 * container and a SwipeRecyclerView list. Every static factory routes to inflateInternal or bind
 * with this one layout id, using DataBindingUtil's default component when none is given.
 */
package com.solrino.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.contact.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ContactActivityOrglistBinding extends ViewDataBinding {
    @NonNull
    public final View contactInclude;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final SwipeRecyclerView rvOrg;
    /**
     * The fields are final and set only here, so the views they refer to stay fixed for the life
     * of the binding.
     */
    public ContactActivityOrglistBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View contactInclude, RelativeLayout rlSearch,
        SwipeRecyclerView rvOrg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactInclude = contactInclude;
        this.rlSearch = rlSearch;
        this.rvOrg = rvOrg;
    }
    @NonNull
    public static ContactActivityOrglistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactActivityOrglistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContactActivityOrglistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without attaching, since it passes a null parent and attachToRoot false.
        return (ContactActivityOrglistBinding)inflateInternal(inflater, R.layout.contact_activity_orglist, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ContactActivityOrglistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ContactActivityOrglistBinding)inflateInternal(inflater, R.layout.contact_activity_orglist, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an existing view instead of inflating a new one.
     */
    public static ContactActivityOrglistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContactActivityOrglistBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ContactActivityOrglistBinding)bind(bindingComponent, view, R.layout.contact_activity_orglist);
    }
}
