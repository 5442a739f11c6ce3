/*
 * Concrete binding for a receiver row. setData stores the record, sets bit 0x1 and requests a
 * rebind, and executeBindings turns the record's real name and username into the name text and an
 * avatar load. Bit 0x2 marks a full refresh, which the constructor sets through invalidateAll.
 */
package com.solrino.module_notify.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.binding.BR;

public class NotifyItemReceiverBindingImpl extends NotifyItemReceiverBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public NotifyItemReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root constraint layout, 1 the avatar and 2 the name text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public NotifyItemReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.avatar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // invalidate target
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // While any bit is set, hasPendingBindings reports true, until executeBindings clears the
        // mask.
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
    // Only the data id is accepted; every other id returns false.
    if (BR.data == variableId) {
      setData((com.solrino.module_notify.bean.NotifyReceiverBean.DataBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.solrino.module_notify.bean.NotifyReceiverBean.DataBean Data) {
    this.mData = Data;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.solrino.module_notify.bean.NotifyReceiverBean.DataBean data = mData;
    java.lang.String dataRealname = null;
    java.lang.String dataUsername = null;
    java.lang.String stringUtilsFormatValuedText = null;
    java.lang.String dataUsernameAvatarUrl = null;

    // 0x3 covers a new record and a full refresh, so the first pass always fills both views. With
    // null data both strings stay null, and the avatar URL is still requested for a null username.
    if ((dirtyFlags & 0x3L) != 0) {



            if (data != null) {
                // read data.realname
                dataRealname = data.getRealname();
                // read data.username
                dataUsername = data.getUsername();
            }


            // read com.common.base.util.StringUtils.nullToEmpty(dataRealname)
            stringUtilsFormatValuedText = com.common.base.util.StringUtils.nullToEmpty(dataRealname);


            // read com.valrivel.lib_base.constant.ImageUrlProvideConstant.getBaseAvaTarUrl(dataUsername, 50)
            dataUsernameAvatarUrl = com.valrivel.lib_base.constant.ImageUrlProvideConstant.getBaseAvaTarUrl(dataUsername, 50);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The avatar call receives the real name after nullToEmpty, while nameText gets the raw
        // value, which can be null.
        app.base.common.binding.adapter.ViewBindingAdapters.loadImage(this.avatar, dataUsernameAvatarUrl, null, true, 0, stringUtilsFormatValuedText, 0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dataRealname);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): data
    flag 1 (0x2L): null
  flag mapping end*/
}
