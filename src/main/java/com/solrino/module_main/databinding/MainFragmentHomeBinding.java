/*
 * Typed binding for the main_fragment_home layout, holding the magic indicator, two guidelines,
 * the mainScan and mainUber image views, name and summary text views, the avatar image and a
 * no-scroll pager, plus a bindable HomeFragmentViewModel. Each static inflate and bind overload
 * loads R.layout.main_fragment_home, either through ViewDataBinding.inflateInternal or through the
 * base bind. The shorter forms pass DataBindingUtil.getDefaultComponent().
 */
package com.solrino.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.R;
import com.solrino.module_main.ui.home.HomeFragmentViewModel;
import com.valrivel.lib_widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MainFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final Guideline mainGuideline;

  @NonNull
  public final Guideline mainGuideline3;

  @NonNull
  public final ImageView mainScan;

  @NonNull
  public final ImageView mainUber;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Null until setViewModel is called on the concrete subclass, which reads it when computing view
   * values and again when handling clicks.
   */
  @Bindable
  public HomeFragmentViewModel mViewModel;

  /**
   * Parameter order is fixed and the subclass passes views by position; swapping two ImageViews or
   * two Guidelines in a call would still compile but bind the wrong views.
   */
  public MainFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, Guideline mainGuideline, Guideline mainGuideline3,
      ImageView mainScan, ImageView mainUber, TextView nameText, ImageView avatarImage,
      TextView summaryText, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.mainGuideline = mainGuideline;
    this.mainGuideline3 = mainGuideline3;
    this.mainScan = mainScan;
    this.mainUber = mainUber;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.summaryText = summaryText;
    this.viewPager = viewPager;
  }

  /**
   * Left abstract so the concrete subclass can both store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable HomeFragmentViewModel viewModel);

  @Nullable
  public HomeFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and attachToRoot false, so the returned root is not yet in any view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, null, false, component);
  }

  public static MainFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must have been inflated from main_fragment_home.
    return (MainFragmentHomeBinding)bind(component, view, R.layout.main_fragment_home);
  }
}
