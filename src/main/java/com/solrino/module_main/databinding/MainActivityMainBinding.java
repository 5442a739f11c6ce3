/*
 * Declares the typed binding for the main_activity_main layout, holding the container, guideline,
 * relative layout, bottom navigation view and no-scroll pager, plus a bindable
 * MainActivityViewModel slot. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or the base bind with R.layout.main_activity_main. Callers
 * therefore get whatever concrete subclass the data binding component creates for that layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.solrino.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solrino.module_main.R;
import com.solrino.module_main.viewmodel.MainActivityViewModel;
import com.valrivel.lib_widget.NoScrollViewPager;

public abstract class MainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Written by the concrete subclass's setViewModel; getViewModel just returns it, so it is null
   * until a view model is set.
   */
  @Bindable
  public MainActivityViewModel mViewModel;

  public MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, Guideline guideline, RelativeLayout relativeLayout,
      BottomNavigationView bottomNavView, NoScrollViewPager viewPager) {
    // The local field count tells the base class how many observable values this binding will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.guideline = guideline;
    this.relativeLayout = relativeLayout;
    this.bottomNavView = bottomNavView;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload with a null root and attachToRoot false, so the caller must
    // add the returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast in the component overload requires that the view came
   * from main_activity_main.
   */
  public static MainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }
}
