/*
 * Abstract binding for the me_activity_account_security layout. It exposes four row containers and
 * one text view as final fields, plus a bindable AccountSecurityViewModel. The static inflate and
 * bind overloads go through ViewDataBinding, using the default component when none is given. The
 * concrete class implements setViewModel, and the stored model decides which rows are visible and
 * what each click calls.
 */
package com.solrino.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_me.R;
import com.solrino.module_me.viewmodel.AccountSecurityViewModel;

public abstract class MeActivityAccountSecurityBinding extends ViewDataBinding {
  /**
   * In the concrete class, rlChangePassword and rlBindPhone also take their visibility from the
   * model, while rlBindWechat and rlPermission only receive click listeners.
   */
  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlBindPhone;

  @NonNull
  public final RelativeLayout rlBindWechat;

  @NonNull
  public final RelativeLayout rlPermission;

  /**
   * The only text view exposed here. The other bound text views are held as mboundView fields in
   * the concrete class.
   */
  @NonNull
  public final TextView tvMeSettingAccountSecurityBin;

  /**
   * Written by the concrete setViewModel and read again at click time and during each binding
   * pass.
   */
  @Bindable
  public AccountSecurityViewModel mViewModel;

  /**
   * Four RelativeLayout parameters sit in a row, so the concrete class must pass slots in exactly
   * this order. A swap compiles and silently exchanges rows.
   */
  public MeActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlChangePassword, RelativeLayout rlBindPhone,
      RelativeLayout rlBindWechat, RelativeLayout rlPermission, TextView tvMeSettingAccountSecurityBin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlChangePassword = rlChangePassword;
    this.rlBindPhone = rlBindPhone;
    this.rlBindWechat = rlBindWechat;
    this.rlPermission = rlPermission;
    this.tvMeSettingAccountSecurityBin = tvMeSettingAccountSecurityBin;
  }

  @NonNull
  public static MeActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component with a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the root is returned detached.
    return ViewDataBinding.<MeActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.me_activity_account_security, null, false, component);
  }

  @NonNull
  public static MeActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.me_activity_account_security, root, attachToRoot, component);
  }

  public static MeActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeActivityAccountSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses this layout's id to wrap a view tree that is already inflated.
    return (MeActivityAccountSecurityBinding)bind(component, view, R.layout.me_activity_account_security);
  }

  /**
   * Implementations store the model and schedule a rebind so the model-driven visibility is
   * recomputed.
   */
  public abstract void setViewModel(@Nullable AccountSecurityViewModel viewModel);

  @Nullable
  public AccountSecurityViewModel getViewModel() {
    // Null until setViewModel runs. While it is null, the concrete bindings pass false for the
    // model-driven visibility and ignore clicks.
    return mViewModel;
  }
}
