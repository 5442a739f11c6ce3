/*
 * Typed binding for the main_blank_fragment layout, exposing its RecyclerView and
 * SmartRefreshLayout as non-null fields. Each static inflate and bind overload resolves to
 * R.layout.main_blank_fragment. The short forms supply DataBindingUtil.getDefaultComponent() as
 * the binding component.
 */
package com.solrino.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solrino.module_main.R;

public abstract class MainBlankFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Takes the views already located by the subclass; the fields are final, so they stay fixed for
   * the life of the binding.
   */
  public MainBlankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static MainBlankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainBlankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view;
    // with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBlankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainBlankFragmentBinding>inflateInternal(inflater, R.layout.main_blank_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainBlankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainBlankFragmentBinding>inflateInternal(inflater, R.layout.main_blank_fragment, null, false, component);
  }

  /**
   * Meant for a view inflated elsewhere from main_blank_fragment; the cast in the component
   * overload requires that layout.
   */
  public static MainBlankFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBlankFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainBlankFragmentBinding)bind(component, view, R.layout.main_blank_fragment);
  }
}
