/*
 * Declares the typed view binding for the notify_item_receiver layout: an avatar image, a name
 * text and one bindable receiver record whose setter the subclass implements. The static inflate
 * and bind overloads hand the layout id to the data binding library and cast what it returns.
 * Overloads without a component argument forward to those with one, using the default component.
 */
package com.solrino.module_notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_notify.R;
import com.solrino.module_notify.bean.NotifyReceiverBean;

public abstract class NotifyItemReceiverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the last record given to setData; getData returns it unchanged.
   */
  @Bindable
  public NotifyReceiverBean.DataBean mData;

  public NotifyItemReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
  }

  public abstract void setData(@Nullable NotifyReceiverBean.DataBean data);

  @Nullable
  public NotifyReceiverBean.DataBean getData() {
    return mData;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static NotifyItemReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyItemReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NotifyItemReceiverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notify_item_receiver, null, false, component);
  }

  @NonNull
  public static NotifyItemReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyItemReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return (NotifyItemReceiverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notify_item_receiver, root, attachToParent, component);
  }

  /**
   * For a view tree that was already inflated from notify_item_receiver.
   */
  public static NotifyItemReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyItemReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotifyItemReceiverBinding) bind(component, view, R.layout.notify_item_receiver);
  }
}
