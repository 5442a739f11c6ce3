/*
 * Binds the receiver-list fragment layout to a ReceiverFragmentViewModel so that a press on the
 * remind button calls publishNotice. setViewModel ORs 0x1 into the lock-guarded flags,
 * invalidateAll replaces them with 0x2, and executeBindings takes and clears them. Only 0x2 leads
 * to work, which is attaching mCallback1; its clicks come back to onItemClick.
 */
package com.solrino.module_notify.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solrino.module_notify.viewmodel.ReceiverFragmentViewModel;

import app.base.binding.BR;
import app.notify.listener.PositionClickListener;

public class NotifyFragmentReceiverBindingImpl extends NotifyFragmentReceiverBinding implements PositionClickListener.ClickCallback {
  public final View.OnClickListener mCallback1 = new PositionClickListener(this, 1);
  /** flag 0 (0x1L): viewModel; flag 1 (0x2L): full rebind */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public NotifyFragmentReceiverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps views 0 to 3 from the inflated root; the other constructor casts them by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  public NotifyFragmentReceiverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.Button) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    this.refreshLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.remindButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than OR-ing into them, since 0x2 is the only bit executeBindings
      // tests.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ReceiverFragmentViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ReceiverFragmentViewModel viewModel) {
    // onItemClick reads this field on each click, so a new model takes effect without rebinding
    // the button.
    this.mViewModel = viewModel;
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and cleared under the lock, so a setter that runs during binding sets
      // bits for the next pass instead of losing them.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.remindButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onItemClick(int position, View v) {
    // A press before any view model is set does nothing.
    if (mViewModel != null) {
      mViewModel.publishNotice();
    }
  }
}
