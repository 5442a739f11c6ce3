/*
 * Drives the student and parent variants of the "Me" header from MeFragmentViewModel.
 * executeBindings reads userInfo and pointsText, observing them as local fields 0 and 1. It writes
 * the same name into views 3 and 5 and the same points line into views 6 and 8. Changes to either
 * LiveData return through onFieldChange. Click listeners on six views are attached only on a pass
 * carrying 0x8 from invalidateAll, and every click goes to onItemClick, which picks the action by
 * position.
 */
package com.solrino.module_me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_me.R;
import com.solrino.module_me.viewmodel.MeFragmentViewModel;
import com.valrivel.lib_base.bean.CacheUserInfo;

import app.base.binding.BR;
import d.z.h.o.click.ItemClickListener;

/**
 * Binds MeFragmentViewModel to the "Me" page: names from userInfo (LiveData slot 0), the points
 * count from pointsText (slot 1), and five clicks: 1 settings, 2 student info, 4 my info by role,
 * 6/8 points home page, 7 join class. Dirty bits: 0x1 and 0x2 the slots, 0x4 a new view model,
 * 0x8 a full rebind (listeners).
 */
public class MeFragmentMeParentBindingImpl extends MeFragmentMeParentBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no binding expressions take indexes 9-12; mapBindings fills 13 slots,
        // with 0-8 being the tagged views.
        sViewsWithIds.put(R.id.me_cl_parent, 9);
        sViewsWithIds.put(R.id.contentLayout, 10);
        sViewsWithIds.put(R.id.menuRecyclerView, 11);
        sViewsWithIds.put(R.id.switchChildView, 12);
    }
    // views: 1 settings, 3 student name, 5 parent name, 6/8 points, 7 join class
    @NonNull
    public final View[] mboundViews;
    public long mDirtyFlags = -1L;

    public MeFragmentMeParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    public MeFragmentMeParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Bound views 2 and 4 double as studentInfoLayout and parentInfoLayout, so they are
        // exposed to the page and also kept in mboundViews for their click listeners.
        super(bindingComponent, root, 2, (View) bindings[2], (View) bindings[4], (View) bindings[9],
                (View) bindings[10], (RecyclerView) bindings[11], (View) bindings[12]);
        mboundViews = new View[9];
        for (int i = 0; i < 9; i++) {
            mboundViews[i] = (View) bindings[i];
            mboundViews[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            mDirtyFlags |= 0x4L;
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
            // Slot 0 (userInfo) sets 0x1 and slot 1 (pointsText) sets 0x2; executeBindings rereads
            // both LiveData either way.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every use in this pass sees the same view model.
        MeFragmentViewModel viewModel = mViewModel;
        String name = null;
        String points = null;
        if (viewModel != null) {
            MutableLiveData<CacheUserInfo> userInfo = viewModel.getUserInfo();
            updateLiveDataRegistration(0, userInfo);
            CacheUserInfo info = userInfo.getValue();
            name = info == null ? null : info.getRealName();
            MutableLiveData<String> pointsText = viewModel.getPointsText();
            updateLiveDataRegistration(1, pointsText);
            // The text is the me_points string resource, a space, then the LiveData value; for a
            // value of 12 it reads as the label followed by " 12".
            points = getRoot().getResources().getString(R.string.me_points) + " " + pointsText.getValue();
        }
        // Without a view model, both names and both points texts are cleared to null.
        TextViewBindingAdapter.setText((TextView) mboundViews[3], name);
        TextViewBindingAdapter.setText((TextView) mboundViews[5], name);
        TextViewBindingAdapter.setText((TextView) mboundViews[6], points);
        TextViewBindingAdapter.setText((TextView) mboundViews[8], points);
        if ((dirtyFlags & 0x8L) != 0) {
            // Views 6 and 8 both show the points line and share the same action in onItemClick.
            for (int i : new int[]{1, 2, 4, 6, 7, 8}) {
                mboundViews[i].setOnClickListener(new ItemClickListener(this, i));
            }
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        MeFragmentViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch (position) {
            case 1:
                viewModel.openSettings();
                break;
            case 2:
                viewModel.openStudentInfo();
                break;
            case 4:
                viewModel.openMyInfoByRole();
                break;
            case 7:
                viewModel.openParentJoinClass();
                break;
            // Reached only by positions 6 and 8, since no other view gets this callback; both open
            // the home page.
            default:
                viewModel.openHomePage();
                break;
        }
    }
}
