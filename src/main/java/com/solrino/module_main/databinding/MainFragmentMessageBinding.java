/*
 * Gives typed access to the two views of the main_fragment_message layout, a SwipeRecyclerView and
 * a TextView, held as final fields once the layout is inflated or bound. The static bind and
 * inflate overloads all pass the layout resource id to the ViewDataBinding helpers, and the cast
 * narrows the helper's result to this type. Overloads without a component argument fill in
 * DataBindingUtil's default component before delegating.
 */
package com.solrino.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class MainFragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView conversationList;

  @NonNull
  public final TextView titleText;

  /**
   * Takes views the concrete class has already located by id. _localFieldCount goes to the base
   * class, which sizes its observer slots from it; the concrete class passes 0 because nothing
   * here is observed.
   */
  public MainFragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView conversationList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationList = conversationList;
    this.titleText = titleText;
  }

  public static MainFragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  public static MainFragmentMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base helper which binding class to build for this view.
    return (MainFragmentMessageBinding)bind(component, view, R.layout.main_fragment_message);
  }

  @NonNull
  public static MainFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @NonNull
  @Deprecated
  public static MainFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the root detached, and LayoutInflater
    // ignores the root's XML layout parameters because it has no parent to build them from.
    return (MainFragmentMessageBinding)inflateInternal(inflater, R.layout.main_fragment_message,
      null, false, component);
  }

  @NonNull
  public static MainFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @NonNull
  @Deprecated
  public static MainFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When a parent is given, the root takes its layout parameters from that parent, and
    // attachToParent true also adds the root to it at once.
    return (MainFragmentMessageBinding)inflateInternal(inflater, R.layout.main_fragment_message, parent, attachToParent, component);
  }
}
