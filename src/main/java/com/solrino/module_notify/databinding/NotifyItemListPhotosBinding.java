package com.solrino.module_notify.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for notify_item_list_photos: one image attachment of a notice, loaded from the image url of its rcode.
 */
public abstract class NotifyItemListPhotosBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView view;

  @Bindable
  public com.solrino.module_notify.bean.AttachmentBean mData;

  public NotifyItemListPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  public abstract void setData(@Nullable com.solrino.module_notify.bean.AttachmentBean data);
}
