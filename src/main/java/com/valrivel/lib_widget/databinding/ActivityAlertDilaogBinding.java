/*
 * Binds the activity_alert_dilaog layout to typed, final references for its three buttons, so
 * callers use fields instead of looking views up by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityAlertDilaogBindingImpl supplies the button
 * instances through the constructor.
 */
package com.valrivel.lib_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrivel.lib_widget.R;

public abstract class ActivityAlertDilaogBinding extends ViewDataBinding {
  @NonNull
  public final Button dialogBottomButton;

  @NonNull
  public final Button dialogCenterButton;

  @NonNull
  public final Button dialogTopButton;

  /**
   * The buttons must already be resolved from the inflated tree, as ActivityAlertDilaogBindingImpl
   * does from its bindings array; _localFieldCount is passed unchanged to ViewDataBinding.
   */
  public ActivityAlertDilaogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dialogBottomButton, Button dialogCenterButton, Button dialogTopButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBottomButton = dialogBottomButton;
    this.dialogCenterButton = dialogCenterButton;
    this.dialogTopButton = dialogTopButton;
  }

  @NonNull
  public static ActivityAlertDilaogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlertDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlertDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, the
    // returned root is not added to root.
    return ViewDataBinding.<ActivityAlertDilaogBinding>inflateInternal(inflater, R.layout.activity_alert_dilaog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAlertDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the returned root view is detached until the
    // caller attaches it.
    return ViewDataBinding.<ActivityAlertDilaogBinding>inflateInternal(inflater, R.layout.activity_alert_dilaog, null, false, component);
  }

  public static ActivityAlertDilaogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlertDilaogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from activity_alert_dilaog, because bind resolves
    // the binding by that layout id.
    return (ActivityAlertDilaogBinding)bind(component, view, R.layout.activity_alert_dilaog);
  }
}
