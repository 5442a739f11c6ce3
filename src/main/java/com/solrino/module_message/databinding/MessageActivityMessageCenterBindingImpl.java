/*
 * Binds the message center layout. Setting either variable, or a change in the model's message
 * list, raises a bit in mDirtyFlags and requests a rebind. executeBindings then reads the list
 * from the model, registers for its updates and passes the adapter and current list to
 * PhotoBindingAdapters.bindAdapter. Flags are read and cleared under a lock, so a change made
 * while binding raises a new bit for the next pass.
 */
package com.solrino.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.solrino.module_message.R;

import app.base.binding.BR;
import app.core.data.entity.MessageEntity;
import app.core.widget.binding.PhotoBindingAdapters;

import java.util.List;

public class MessageActivityMessageCenterBindingImpl extends MessageActivityMessageCenterBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views that have an id but no binding expression get fixed slots; the status layout is slot
    // 2, while the root and recycler view take slots 0 and 1 by tag.
    sViewsWithIds.put(R.id.status_notify, 2);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public MessageActivityMessageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root layout, recycler view, status layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public MessageActivityMessageCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, index 0, for the observed LiveData list.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.valrivel.lib_widget.statuslayout.PageStatusLayout) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The tags served only to locate views while mapping, so they are cleared; setRootTag then
    // links the root view to this binding.
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to run even before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 marks a full invalidation; it lies within the 0x1f mask, so it triggers the
        // whole binding.
        mDirtyFlags = 0x8L;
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
    if (BR.vm == variableId) {
      // BR.vm sets the model; any other id, BR.data included, is rejected with false so callers
      // can tell it does not belong to this layout.
      setViewModel((com.solrino.module_message.viewmodel.MessageCenterModel) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((com.solrino.module_message.adapter.MessageCenterAdapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.solrino.module_message.viewmodel.MessageCenterModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the model as changed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  public void setAdapter(@Nullable com.solrino.module_message.adapter.MessageCenterAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Bit 0x4 marks the adapter as changed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the list LiveData registered by updateLiveDataRegistration in
            // executeBindings.
            return onDataChanged((LiveData<List<MessageEntity>>) object, fieldId);
    }
    return false;
  }
  private boolean onDataChanged(LiveData<List<MessageEntity>> Data, int fieldId) {
    // Only a whole-value change (BR._all) marks the list dirty; other field ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during binding sets
      // its bit again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.solrino.module_message.viewmodel.MessageCenterModel vm = mViewModel;
    com.solrino.module_message.adapter.MessageCenterAdapter adapter = mAdapter;
    LiveData<List<MessageEntity>> data = null;
    List<MessageEntity> dataGetValue = null;

    // The mask covers every bit, so any change recomputes everything. For example, setAdapter
    // raises 0x4, 0x4 & 0x1f is not 0, so the list is read again and bindAdapter runs.
    if ((dirtyFlags & 0x1fL) != 0) {



            if (vm != null) {
                // read vm.getMessageList()
                data = vm.getMessageList();
            }
        // Runs even when data is null, so a null model ends observation of the previous list.
        updateLiveDataRegistration(0, data);


            if (data != null) {
                // read vm.getMessageList().getValue()
                dataGetValue = data.getValue();
            }
    }
    if ((dirtyFlags & 0x1fL) != 0) {

        // Either argument may be null: the adapter when unset, the list when there is no model or
        // the LiveData has no value yet.
        PhotoBindingAdapters.bindAdapter(this.recyclerView, adapter, dataGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.getMessageList()
    flag 1 (0x2L): vm
    flag 2 (0x4L): adapter
    flag 3 (0x8L): null
    flag mapping end*/
}
