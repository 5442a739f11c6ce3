/*
 * Binds one message row to a MessageEntity. setItem stores the entity, raises a dirty bit and
 * requests a rebind. executeBindings then copies the entity's content, send_at, extra_data and
 * title strings into four text views. There is no observable field, so only setItem, setVariable
 * or invalidateAll cause a rebind.
 */
package com.solrino.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_message.R;

import app.base.binding.BR;
import app.core.data.entity.MessageEntity;

public class MessageItemInteractMessageBindingImpl extends MessageItemInteractMessageBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Seven slots in all: 0 root, 1 title, 2 extra text, 3 content and 4 time come from tags,
    // while 5 (extra area) and 6 (arrow) come from these ids.
    sViewsWithIds.put(R.id.ll_message_center_ext, 5);
    sViewsWithIds.put(R.id.iv_interact_arrow, 6);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView extraText;

  public MessageItemInteractMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public MessageItemInteractMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, which is why onFieldChange can ignore every call.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.extraText = (TextView) bindings[2];
    // Tags are cleared once the views are mapped; setRootTag links the root view to this binding.
    this.extraText.setTag(null);
    this.titleText.setTag(null);
    this.contentText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation and lies within the 0x3 mask used in executeBindings.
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
    // Set through the BR.data id, so a caller using setVariable must pass BR.data, not an "item"
    // id; any other id returns false.
    if (BR.data == variableId) {
      setItem((MessageEntity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable MessageEntity Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks the item as changed.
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
      // Flags are copied and cleared under the lock, so an item set during binding raises its bit
      // again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MessageEntity data = mItem;
    java.lang.String dataContent = null;
    java.lang.String dataSendAt = null;
    java.lang.String dataExtraData = null;
    java.lang.String dataTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, and each text view is given null.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.send_at
                    dataSendAt = data.getSend_at();
                    // read data.extra_data
                    dataExtraData = data.getExtra_data();
                    // read data.title
                    dataTitle = data.getTitle();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // extra_data goes to extraText, which has no field in the parent type and so is not
        // visible to the adapter.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, dataExtraData);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, dataContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, dataSendAt);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
