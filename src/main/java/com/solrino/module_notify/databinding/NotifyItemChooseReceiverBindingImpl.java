/*
 * Shows one SelectResult's real name in the item's TextView. setData stores the result and ORs 0x1
 * into the lock-guarded flags, and invalidateAll from the constructor sets 0x2. executeBindings
 * takes and clears the flags, and sets the text when either bit is present.
 */
package com.solrino.module_notify.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.base.binding.BR;

public class NotifyItemChooseReceiverBindingImpl extends NotifyItemChooseReceiverBinding {
  /** flag 0 (0x1L): data; flag 1 (0x2L): full rebind */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public NotifyItemChooseReceiverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps a single view: the root TextView at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  public NotifyItemChooseReceiverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]);
    this.view.setTag(null);
    setRootTag(root);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id is refused with false.
    if (BR.data == variableId) {
      setData((com.valrivel.lib_base.bean.SelectResult) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable com.valrivel.lib_base.bean.SelectResult data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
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
      mDirtyFlags = 0;
    }
    com.valrivel.lib_base.bean.SelectResult data = mData;
    // Mask 0x3 fires for new data or for a full rebind; a null result passes null text to the
    // adapter.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view, data == null ? null : data.getRealname());
    }
  }
}
