/*
 * Shows one notice attachment in an ImageView. setData stores the attachment and ORs 0x1 into the
 * lock-guarded flags, and the constructor's invalidateAll sets 0x2. executeBindings takes and
 * clears the flags, then loads an image whose address is ImageUrlProvideConstant's base image url
 * with the attachment's rcode appended.
 */
package com.solrino.module_notify.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.base.binding.BR;

public class NotifyItemListPhotosBindingImpl extends NotifyItemListPhotosBinding {
  /** flag 0 (0x1L): data; flag 1 (0x2L): full rebind */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public NotifyItemListPhotosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One view is mapped: the root ImageView at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  public NotifyItemListPhotosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[0]);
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
    if (BR.data == variableId) {
      setData((com.solrino.module_notify.bean.AttachmentBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable com.solrino.module_notify.bean.AttachmentBean data) {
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
    com.solrino.module_notify.bean.AttachmentBean data = mData;
    // Either bit triggers a load. The url is plain string concatenation of base plus rcode. A null
    // attachment passes a null url and a null name, while an attachment with a null rcode still
    // gives the base followed by the text null.
    if ((dirtyFlags & 0x3L) != 0) {
      app.base.common.binding.adapter.ViewBindingAdapters.loadImage(this.view, data == null ? null : com.valrivel.lib_base.constant.ImageUrlProvideConstant.getBaseImageUrl() + data.getRcode(), null, false, 0, data == null ? null : data.getName(), 0);
    }
  }
}
