/*
 * Concrete binding for the receiver-list screen. It maps the layout's views into fields, wires the
 * title bar's left button to the view model's back action, and tracks pending work with two dirty
 * bits. invalidateAll and setViewModel set bits and request a rebind, and executeBindings later
 * reads and clears them under the same lock.
 */
package com.solrino.module_notify.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_notify.R;
import com.solrino.module_notify.viewmodel.ReceiverActivityViewModel;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import app.base.binding.BR;
import app.notify.listener.PositionClickListener;
import app.lib.widget.titlebar.adapter.BindingAdapters;

public class ActivityNotifyReceiverListBindingImpl extends ActivityNotifyReceiverListBinding implements PositionClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 of the bindings array is the root and slot 1 the title bar. The indicator container
    // goes to slot 2 and the view pager to slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.indicator_container, 2);
    sViewsWithIds.put(R.id.vp_notify_receiver, 3);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public ActivityNotifyReceiverListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for four slots, one for each view stored by the other constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivityNotifyReceiverListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
        , (com.valrivel.lib_widget.titlebar.TitleBar) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    // Sets the flags to 0x2, replacing the all-ones field initializer, so the first
    // executeBindings installs the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.viewModel == variableId) {
      setViewModel((ReceiverActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ReceiverActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only bit 0x1 is set, and executeBindings acts on 0x2 alone, so swapping view models
      // rebinds nothing. Back clicks still reach the new model because onItemClick reads
      // mViewModel when the click happens.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing inside the lock means a change made during binding sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        BindingAdapters.setLeftClickListener(this.titleBar, mCallback1);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int position, View v) {
      BaseViewModel viewModel = mViewModel;
      boolean viewModelNotNull = viewModel != null;
      if (viewModelNotNull) {
          // If no view model is set, the back click is ignored.
          viewModel.onBackClick();
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
