/*
 * Declares the typed view holder for the notify_activity_mould layout. It exposes an indicator, a
 * page status layout, a title bar and a view pager, plus a bindable MouldActivityViewModel.
 * Inflation without a component falls back to DataBindingUtil's default component, and each
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * The view-model setter is abstract; the concrete subclass records the change and schedules a
 * rebind.
 */
package com.solrino.module_notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solrino.module_notify.R;
import com.solrino.module_notify.viewmodel.MouldActivityViewModel;
import com.valrivel.lib_widget.statuslayout.PageStatusLayout;
import com.valrivel.lib_widget.titlebar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class NotifyActivityMouldBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final PageStatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Last view model given to setViewModel, or null before the first call. getViewModel reads it
   * directly.
   */
  @Bindable
  public MouldActivityViewModel mViewModel;

  /**
   * The four views are assigned once here and never reassigned, since the fields are final.
   */
  public NotifyActivityMouldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, PageStatusLayout statusLayout, TitleBar titleBar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MouldActivityViewModel viewModel);

  @Nullable
  public MouldActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotifyActivityMouldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false through the component overload. The
    // returned root is not yet part of any view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyActivityMouldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true. Otherwise root is used for layout
    // parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static NotifyActivityMouldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotifyActivityMouldBinding>inflateInternal(inflater, R.layout.notify_activity_mould, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotifyActivityMouldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotifyActivityMouldBinding>inflateInternal(inflater, R.layout.notify_activity_mould, null, false, component);
  }

  public static NotifyActivityMouldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyActivityMouldBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result, so the view must come from notify_activity_mould for the cast
    // to hold.
    return (NotifyActivityMouldBinding)bind(component, view, R.layout.notify_activity_mould);
  }
}
