/*
 * Declares the typed view binding for the notify_item_mould layout: one content text view plus two
 * bindable variables, a view model and a content record, whose setters a concrete subclass
 * supplies. The static inflate overloads build the view tree from that layout, and the bind
 * overloads attach to a tree that already exists. Both end in the data binding library, which
 * creates the subclass and returns it cast to this type. Overloads without a component argument
 * forward to the ones that take one, passing the library's default component.
 */
package com.solrino.module_notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_notify.R;
import com.solrino.module_notify.bean.MouldContentBean;
import com.solrino.module_notify.viewmodel.MouldFragmentViewModel;

public abstract class NotifyItemMouldBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  /**
   * Holds the last value passed to setViewModel; getViewModel only reads it back.
   */
  @Bindable
  public MouldFragmentViewModel mViewModel;

  @Bindable
  public MouldContentBean.DataBean.RecordsBean mRecord;

  public NotifyItemMouldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  public abstract void setViewModel(@Nullable MouldFragmentViewModel viewModel);

  @Nullable
  public MouldFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setRecord(@Nullable MouldContentBean.DataBean.RecordsBean record);

  @Nullable
  public MouldContentBean.DataBean.RecordsBean getRecord() {
    return mRecord;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static NotifyItemMouldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyItemMouldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NotifyItemMouldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notify_item_mould, null, false, component);
  }

  @NonNull
  public static NotifyItemMouldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyItemMouldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return (NotifyItemMouldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notify_item_mould, root, attachToParent, component);
  }

  /**
   * Expects a view whose tree was inflated from notify_item_mould; the result is cast to this
   * type.
   */
  public static NotifyItemMouldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyItemMouldBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotifyItemMouldBinding) bind(component, view, R.layout.notify_item_mould);
  }
}
