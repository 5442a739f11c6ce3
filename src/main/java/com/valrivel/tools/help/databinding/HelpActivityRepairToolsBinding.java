/*
 * Abstract binding base for the repair-tools layout. It exposes seven views as final fields, holds
 * the bindable RepairToolsViewModel and provides the static factories. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the repair-tools layout id, and substitutes the default
 * DataBindingComponent when none is given. bind attaches to a root that is already inflated,
 * through ViewDataBinding.bind. The generated subclass chooses which inflated view fills each
 * field and implements setViewModel.
 */
package com.valrivel.tools.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valrivel.tools.help.R;
import com.valrivel.tools.help.viewmodel.RepairToolsViewModel;

public abstract class HelpActivityRepairToolsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout clearCacheLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RelativeLayout helpClearCacheLayout;

  @NonNull
  public final RelativeLayout switchKernelLayout;

  @NonNull
  public final RelativeLayout helpNetworkCheckLayout;

  /**
   * The subclass's setViewModel writes this field. Both inverse listeners and the click handler
   * read it at the moment they run, so they follow a replaced view model without being reattached.
   */
  @Bindable
  public RepairToolsViewModel mViewModel;

  /**
   * The constructor only stores the views it is given; the Impl passes 2 for _localFieldCount, one
   * for each observed LiveData.
   */
  public HelpActivityRepairToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, RelativeLayout clearCacheLayout, View divider, ImageView arrowIcon,
      RelativeLayout helpClearCacheLayout, RelativeLayout switchKernelLayout, RelativeLayout helpNetworkCheckLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.clearCacheLayout = clearCacheLayout;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
    this.helpClearCacheLayout = helpClearCacheLayout;
    this.switchKernelLayout = switchKernelLayout;
    this.helpNetworkCheckLayout = helpNetworkCheckLayout;
  }

  public abstract void setViewModel(@Nullable RepairToolsViewModel viewModel);

  @Nullable
  public RepairToolsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HelpActivityRepairToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated (inflater, component) overload, so the layout is inflated with
    // no parent and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpActivityRepairToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater uses root only for layout params, and the caller
    // adds the returned root view itself.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpActivityRepairToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpActivityRepairToolsBinding>inflateInternal(inflater, R.layout.help_activity_repair_tools, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HelpActivityRepairToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HelpActivityRepairToolsBinding>inflateInternal(inflater, R.layout.help_activity_repair_tools, null, false, component);
  }

  public static HelpActivityRepairToolsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpActivityRepairToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this module's mapper builds HelpActivityRepairToolsBindingImpl when
    // the tag matches and throws IllegalArgumentException otherwise.
    return (HelpActivityRepairToolsBinding)bind(component, view, R.layout.help_activity_repair_tools);
  }
}
