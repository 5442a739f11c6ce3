/*
 * Typed handle for the login_activity_select_area layout, which has no bound variables and no view
 * fields at this level. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload casts what the runtime returns for that id. Callers that pass
 * no component get DataBindingUtil's default one.
 */
package com.solrino.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.login.R;

public abstract class LoginActivitySelectAreaBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded as given, and the subclass passes zero because nothing here is
   * observed.
   */
  public LoginActivitySelectAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoginActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate: a non-null root supplies layout
    // params, and the view is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivitySelectAreaBinding>inflateInternal(inflater, R.layout.login_activity_select_area, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return ViewDataBinding.<LoginActivitySelectAreaBinding>inflateInternal(inflater, R.layout.login_activity_select_area, null, false, component);
  }

  public static LoginActivitySelectAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivitySelectAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this type.
    return (LoginActivitySelectAreaBinding)bind(component, view, R.layout.login_activity_select_area);
  }
}
