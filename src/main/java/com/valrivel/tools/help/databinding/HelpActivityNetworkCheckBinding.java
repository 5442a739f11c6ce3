/*
 * Abstract binding base for the network-check layout. It holds the editText and divider views, the
 * bindable view model and the static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and fills in the default
 * DataBindingComponent when none is passed. bind attaches to a root that is already inflated,
 * through ViewDataBinding.bind. The generated subclass implements setViewModel and decides which
 * inflated view goes into each field.
 */
package com.valrivel.tools.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valrivel.tools.help.R;
import com.valrivel.tools.help.viewmodel.NetworkCheckViewModel;

public abstract class HelpActivityNetworkCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final View divider;

  /**
   * The subclass's setViewModel writes this field, and the click handler reads it when a click
   * happens.
   */
  @Bindable
  public NetworkCheckViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 1,
   * for the status LiveData.
   */
  public HelpActivityNetworkCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable NetworkCheckViewModel viewModel);

  @Nullable
  public NetworkCheckViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HelpActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated (inflater, component) overload, which inflates with no parent
    // and does not attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater uses root only to build the layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpActivityNetworkCheckBinding>inflateInternal(inflater, R.layout.help_activity_network_check, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HelpActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HelpActivityNetworkCheckBinding>inflateInternal(inflater, R.layout.help_activity_network_check, null, false, component);
  }

  public static HelpActivityNetworkCheckBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpActivityNetworkCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this module's mapper returns HelpActivityNetworkCheckBindingImpl when
    // the tag matches and throws IllegalArgumentException when it does not.
    return (HelpActivityNetworkCheckBinding)bind(component, view, R.layout.help_activity_network_check);
  }
}
