/*
 * Abstract base for the receiver-item binding: it holds the one TextView, handed in by the
 * generated subclass's constructor, and the bindable SelectResult whose real name the subclass
 * puts into that view.
 */
package com.solrino.module_notify.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for notify_item_choose_receiver: one picked receiver's name.
 */
public abstract class NotifyItemChooseReceiverBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView view;

  @Bindable
  public com.valrivel.lib_base.bean.SelectResult mData;

  public NotifyItemChooseReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  public abstract void setData(@Nullable com.valrivel.lib_base.bean.SelectResult data);
}
