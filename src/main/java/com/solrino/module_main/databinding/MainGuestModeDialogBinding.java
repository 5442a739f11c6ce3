/*
 * Declares typed references to the title, container, content and action views of
 * main_guest_mode_dialog, along with a GuestModeViewModel slot. The static bind and inflate
 * overloads build an instance from that layout resource id; those without a component argument use
 * DataBindingUtil's default component. The view model is written through the abstract setViewModel
 * and read back by getViewModel.
 */
package com.solrino.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.R;
import com.solrino.module_main.ui.guest.GuestModeViewModel;

public abstract class MainGuestModeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView actionText;

  /**
   * getViewModel reads this field. Write it through setViewModel, because a plain field assignment
   * sends no change notification.
   */
  @Bindable
  public GuestModeViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated layout and stay fixed for the binding's
   * life. _localFieldCount goes to the base class, which sizes its observer slots from it.
   */
  public MainGuestModeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout container, TextView contentText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.contentText = contentText;
    this.actionText = actionText;
  }

  public static MainGuestModeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  public static MainGuestModeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, and the cast narrows the base helper's result to
    // this type.
    return (MainGuestModeDialogBinding)bind(component, view, R.layout.main_guest_mode_dialog);
  }

  @NonNull
  public static MainGuestModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @NonNull
  @Deprecated
  public static MainGuestModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root, and LayoutInflater drops the root's
    // layout parameters because there is no parent.
    return (MainGuestModeDialogBinding)inflateInternal(inflater, R.layout.main_guest_mode_dialog,
      null, false, component);
  }

  @NonNull
  public static MainGuestModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @NonNull
  @Deprecated
  public static MainGuestModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing a parent lets the root take its layout parameters from it; attachToParent true also
    // adds the root there.
    return (MainGuestModeDialogBinding)inflateInternal(inflater, R.layout.main_guest_mode_dialog, parent, attachToParent, component);
  }

  /**
   * Implementations should store the value in mViewModel, since getViewModel returns that field as
   * it stands.
   */
  public abstract void setViewModel(@Nullable GuestModeViewModel viewModel);

  @Nullable
  public GuestModeViewModel getViewModel() {
    return mViewModel;
  }
}
