/*
 * Declares the binding type for one message row. Its fields hold the row's arrow, extra area and
 * title, content and time text views, which convert in MessageCenterAdapter reaches through the
 * binding. The item variable is set through the abstract setItem that
 * MessageItemInteractMessageBindingImpl implements. Every inflate and bind overload passes the row
 * layout's id to ViewDataBinding, which gets the concrete binding through the module's mapper.
 */
package com.solrino.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_message.R;

import app.core.data.entity.MessageEntity;

public abstract class MessageItemInteractMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInteractArrow;

  /**
   * The area that the adapter shows or hides by URL and gives a click handler.
   */
  @NonNull
  public final LinearLayout extLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  /**
   * Written only by setItem in the implementing class; getItem returns the last entity set,
   * possibly null.
   */
  @Bindable
  public MessageEntity mItem;

  /**
   * The view arguments are taken in the order the implementing class passes them from its mapped
   * slots 6, 5, 1, 3 and 4.
   */
  public MessageItemInteractMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivInteractArrow, LinearLayout extLayout, TextView titleText,
      TextView contentText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInteractArrow = ivInteractArrow;
    this.extLayout = extLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  /**
   * Implementations store the entity, mark it dirty and schedule a rebind, so the text views
   * update on the next binding pass.
   */
  public abstract void setItem(@Nullable MessageEntity item);

  @Nullable
  public MessageEntity getItem() {
    return mItem;
  }

  @NonNull
  public static MessageItemInteractMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and ends in the four-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageItemInteractMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemInteractMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and asks the mapper for the binding, which checks
    // the root tag.
    return ViewDataBinding.<MessageItemInteractMessageBinding>inflateInternal(inflater, R.layout.message_item_interact_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageItemInteractMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached to a parent; the row adapter adds the root view itself.
    return ViewDataBinding.<MessageItemInteractMessageBinding>inflateInternal(inflater, R.layout.message_item_interact_message, null, false, component);
  }

  public static MessageItemInteractMessageBinding bind(@NonNull View view) {
    // The view's tag must still match the row layout, or the mapper throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemInteractMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper builds MessageItemInteractMessageBindingImpl for this
    // layout id.
    return (MessageItemInteractMessageBinding)bind(component, view, R.layout.message_item_interact_message);
  }
}
