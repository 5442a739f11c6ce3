/*
 * Concrete binding for the mould item. It keeps a bit mask of which inputs changed, and
 * executeBindings consumes that mask to update the content text and, on a full refresh, to install
 * the click listener. Each setter stores its value, sets its bit and requests a rebind, and
 * setVariable routes the layout's variable ids to those setters. A tap on the content text returns
 * through onItemClick, which forwards the record's content to the view model.
 */
package com.solrino.module_notify.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.binding.BR;

/**
 * Implements ClickCallback so the shared click listener reports back to
 * onItemClick.
 */
public class NotifyItemMouldBindingImpl extends NotifyItemMouldBinding implements app.notify.listener.PositionClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public NotifyItemMouldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree into a two-slot array: slot 0 holds the root layout and
    // slot 1 the content text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public NotifyItemMouldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of zero means no observable fields are tracked, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the binding tags that mapBindings used to locate these views; setRootTag then tags
    // the root with this binding.
    this.mboundView0.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new app.notify.listener.PositionClickListener(this, 1);
    // invalidate target
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full refresh, and executeBindings treats it as covering both the record
        // text and the click listener, so one pass redoes every view.
        mDirtyFlags = 0x4L;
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
    // The layout variable presenter maps to the view model and data maps to the record; any other
    // id returns false, so the caller knows the value was not taken.
    if (BR.presenter == variableId) {
      setViewModel((com.solrino.module_notify.viewmodel.MouldFragmentViewModel) variable);
    }
    else if (BR.data == variableId) {
      setRecord((com.solrino.module_notify.bean.MouldContentBean.DataBean.RecordsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.solrino.module_notify.viewmodel.MouldFragmentViewModel Viewmodel) {
    this.mViewModel = Viewmodel;
    synchronized(this) {
      // Only bit 0x1 is set here, and executeBindings has no branch for it alone, because
      // onItemClick reads the view model at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  @Override
  public void setRecord(@Nullable com.solrino.module_notify.bean.MouldContentBean.DataBean.RecordsBean Record) {
    this.mRecord = Record;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
      // Copies and clears the mask under the lock, so a setter called while the views update sets
      // a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataContent = null;
    com.solrino.module_notify.bean.MouldContentBean.DataBean.RecordsBean record = mRecord;

    // Mask 0x6 means a new record or a full refresh; with a null record dataContent stays null and
    // the text is cleared. Example: setRecord alone gives flags 0x2, so the text is reset but the
    // listener is left alone.
    if ((dirtyFlags & 0x6L) != 0) {



            if (record != null) {
                // read data.content
                dataContent = record.getContent();
            }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        this.contentText.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, dataContent);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    com.solrino.module_notify.viewmodel.MouldFragmentViewModel presenter = mViewModel;
    // data != null
    boolean dataJavaLangObjectNull = false;
    // data
    com.solrino.module_notify.bean.MouldContentBean.DataBean.RecordsBean data = mRecord;



    presenterJavaLangObjectNull = (presenter) != (null);
    dataJavaLangObjectNull = (data) != (null);
    // Both must be set or the tap is ignored; the content is read at tap time, so the most recent
    // record is used.
    if ((presenterJavaLangObjectNull) && (dataJavaLangObjectNull)) {


        presenter.onContentClick(data.getContent());
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): presenter
    flag 1 (0x2L): data
    flag 2 (0x4L): null
  flag mapping end*/
}
