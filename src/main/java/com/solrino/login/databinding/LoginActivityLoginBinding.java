/*
 * Typed handle for the login_activity_login layout: it holds final references to the screen's
 * views and a bindable LoginViewModel slot, and offers static inflate and bind entry points. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in the library bind call, so the data binding runtime picks the concrete subclass.
 * Callers inflate or bind first and then call setViewModel, which the subclass implements to
 * schedule a rebind.
 */
package com.solrino.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.login.R;
import com.solrino.login.ui.view.AlterOpacityLayout;
import com.solrino.login.viewmodel.LoginViewModel;
import com.valrivel.lib_keyboard.EditTextWithKeyBoard;

/**
 * Subclasses must supply setViewModel. The view fields are assigned once in the constructor and
 * never change afterwards.
 */
public abstract class LoginActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPricateAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AlterOpacityLayout alterLayoutLeft;

  @NonNull
  public final AlterOpacityLayout alterLayoutRight;

  @NonNull
  public final LinearLayout llSelectArea;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final EditTextWithKeyBoard etPhone;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbShowPwd;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvPrivateContent;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final EditText etPassword;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The view arguments come from the subclass's mapped bindings array.
   */
  public LoginActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPricateAgree, ImageView ivBack, ImageView ivClose, LinearLayout llRoot,
      AlterOpacityLayout alterLayoutLeft, AlterOpacityLayout alterLayoutRight,
      LinearLayout llSelectArea, LinearLayout llWechatLogin, EditTextWithKeyBoard etPhone,
      Button btnLogin, CheckBox cbShowPwd, TextView tvAction, TextView tvPrivateContent,
      TextView tvSms, EditText etPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPricateAgree = cbPricateAgree;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llRoot = llRoot;
    this.alterLayoutLeft = alterLayoutLeft;
    this.alterLayoutRight = alterLayoutRight;
    this.llSelectArea = llSelectArea;
    this.llWechatLogin = llWechatLogin;
    this.etPhone = etPhone;
    this.btnLogin = btnLogin;
    this.cbShowPwd = cbShowPwd;
    this.tvAction = tvAction;
    this.tvPrivateContent = tvPrivateContent;
    this.tvSms = tvSms;
    this.etPassword = etPassword;
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: a non-null root supplies layout
    // params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<LoginActivityLoginBinding>inflateInternal(inflater, R.layout.login_activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and the view is not attached
    // anywhere.
    return ViewDataBinding.<LoginActivityLoginBinding>inflateInternal(inflater, R.layout.login_activity_login, null, false, component);
  }

  public static LoginActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this type.
    return (LoginActivityLoginBinding)bind(component, view, R.layout.login_activity_login);
  }

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns the field as last set. Reading it does not schedule a rebind.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
