/*
 * Fills the teacher header of the "Me" page from MeFragmentViewModel and routes its two clicks.
 * executeBindings reads the userInfo LiveData, observing it as local field 0, and writes the real
 * name and school name into views 3 and 4. A later change to that LiveData sets 0x1 through
 * onFieldChange. The click listeners on views 1 and 2 are attached only on a pass that carries bit
 * 0x4, which invalidateAll sets.
 */
package com.solrino.module_me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_me.R;
import com.solrino.module_me.viewmodel.MeFragmentViewModel;
import com.valrivel.lib_base.bean.CacheUserInfo;

import app.base.binding.BR;
import d.z.h.o.click.ItemClickListener;

/**
 * Binds MeFragmentViewModel to the teacher's "Me" page: name and school from userInfo (LiveData
 * slot 0); clicks 1 settings, 2 my info. Dirty bits: 0x1 the slot, 0x2 a new view model, 0x4 a
 * full rebind (listeners).
 */
public class MeFragmentMeBindingImpl extends MeFragmentMeBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The menu list sits at index 5 of the bindings array and is handed to the base class;
        // indexes 0-4 are the tagged views kept in mboundViews.
        sViewsWithIds.put(R.id.menuRecyclerView, 5);
    }
    // views: 1 settings, 2 header, 3 name, 4 school
    @NonNull
    public final View[] mboundViews;
    public long mDirtyFlags = -1L;

    public MeFragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public MeFragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[5]);
        mboundViews = new View[5];
        for (int i = 0; i < 5; i++) {
            mboundViews[i] = (View) bindings[i];
            mboundViews[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set here; the texts are bound on every pass, so this bit matters only
            // for attaching the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MeFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MeFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied before clearing so this pass can still test the 0x4 bit after
            // the lock is released.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CacheUserInfo info = null;
        if (mViewModel != null) {
            MutableLiveData<CacheUserInfo> userInfo = mViewModel.getUserInfo();
            updateLiveDataRegistration(0, userInfo);
            info = userInfo.getValue();
        }
        // With no view model or no user info yet, both texts are set to null rather than left as
        // they were.
        TextViewBindingAdapter.setText((TextView) mboundViews[3], info == null ? null : info.getRealName());
        TextViewBindingAdapter.setText((TextView) mboundViews[4], info == null ? null : info.getSchoolName());
        if ((dirtyFlags & 0x4L) != 0) {
            mboundViews[1].setOnClickListener(new ItemClickListener(this, 1));
            mboundViews[2].setOnClickListener(new ItemClickListener(this, 2));
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        if (mViewModel == null) {
            return;
        }
        // Only views 1 and 2 carry this callback, so any position other than 1 is the header,
        // which opens my info by role.
        if (position == 1) {
            mViewModel.openSettings();
        } else {
            mViewModel.openMyInfoByRole();
        }
    }
}
