/*
 * Declares the binding type for the message center layout. Its fields hold the recycler view and
 * the status layout found in the inflated layout, along with the two bindable variables. Setters
 * are abstract, and MessageActivityMessageCenterBindingImpl implements them. Every inflate and
 * bind overload passes this layout's resource id to ViewDataBinding, which gets the concrete
 * binding through the module's mapper.
 */
package com.solrino.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_message.R;
import com.solrino.module_message.adapter.MessageCenterAdapter;
import com.solrino.module_message.viewmodel.MessageCenterModel;
import com.valrivel.lib_widget.statuslayout.PageStatusLayout;

public abstract class MessageActivityMessageCenterBinding extends ViewDataBinding {
  /**
   * The list view that executeBindings hands the adapter and message list to.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view that the activity returns from getStatusLayout to switch between empty and content.
   */
  @NonNull
  public final PageStatusLayout statusLayout;

  /**
   * Written only by setViewModel in the implementing class, so getViewModel returns the last value
   * set, possibly null.
   */
  @Bindable
  public MessageCenterModel mViewModel;

  /**
   * Read by executeBindings together with the list; a null adapter is passed on as null.
   */
  @Bindable
  public MessageCenterAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the implementing class
   * passes 1, for the message list LiveData.
   */
  public MessageActivityMessageCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, PageStatusLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than binding at
   * once.
   */
  public abstract void setViewModel(@Nullable MessageCenterModel viewModel);

  @Nullable
  public MessageCenterModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable MessageCenterAdapter adapter);

  @Nullable
  public MessageCenterAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the default binding component; like the other overloads, it ends in the four-argument
   * form.
   */
  @NonNull
  public static MessageActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the mapper for the binding; a root view whose
    // tag does not match makes the mapper throw.
    return ViewDataBinding.<MessageActivityMessageCenterBinding>inflateInternal(inflater, R.layout.message_activity_message_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the root view to a parent itself.
    return ViewDataBinding.<MessageActivityMessageCenterBinding>inflateInternal(inflater, R.layout.message_activity_message_center, null, false, component);
  }

  /**
   * Binds an already inflated view; its tag must still be the one the mapper expects for this
   * layout.
   */
  public static MessageActivityMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageActivityMessageCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper builds MessageActivityMessageCenterBindingImpl for this
    // layout id.
    return (MessageActivityMessageCenterBinding)bind(component, view, R.layout.message_activity_message_center);
  }
}
