/*
 * Abstract base for the image-item binding: it holds the one ImageView, handed in by the generated
 * subclass's constructor, and the bindable LocalMedia field that the subclass's setData fills
 * before the image is reloaded.
 */
package com.solrino.module_notify.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for notify_item_choose_image: one picked image, shown from its local path.
 */
public abstract class NotifyItemChooseImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView view;

  @Bindable
  public com.luck.picture.lib.entity.LocalMedia mData;

  public NotifyItemChooseImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  public abstract void setData(@Nullable com.luck.picture.lib.entity.LocalMedia data);
}
