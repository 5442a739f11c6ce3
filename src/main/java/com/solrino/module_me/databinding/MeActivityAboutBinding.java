/*
 * Abstract binding for the me_activity_about layout. It exposes two image views, one included view
 * and nine text views as final fields, plus a bindable SettingAboutViewModel slot. Static inflate
 * and bind methods create an instance through ViewDataBinding, and the short overloads supply
 * DataBindingUtil's default component. setViewModel is left to the concrete class, which stores
 * the model, marks it dirty and requests a rebind. getViewModel just reads the stored field.
 */
package com.solrino.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_me.R;
import com.solrino.module_me.viewmodel.SettingAboutViewModel;

public abstract class MeActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMeAboutLogo;

  @NonNull
  public final ImageView ivMeAboutQrcode;

  /**
   * Typed as a plain View, so this field gives callers no typed access to the included content's
   * children.
   */
  @NonNull
  public final View meInclude;

  @NonNull
  public final TextView tvMeAboutCopyWechat;

  @NonNull
  public final TextView tvMeAboutTerms;

  @NonNull
  public final TextView tvMeAboutPhone;

  @NonNull
  public final TextView tvMeAboutService;

  @NonNull
  public final TextView tvMeAboutWebsite;

  @NonNull
  public final TextView tvMeAboutAgreement;

  @NonNull
  public final TextView tvMeAboutUpdate;

  @NonNull
  public final TextView tvMeAboutVersion;

  @NonNull
  public final TextView tvMeAboutWechatAccount;

  @Bindable
  public SettingAboutViewModel mViewModel;

  /**
   * The concrete constructor must pass views in exactly this parameter order. Nine of the
   * arguments are TextViews, so a swapped pair still compiles and silently puts the wrong view
   * into a field.
   */
  public MeActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMeAboutLogo, ImageView ivMeAboutQrcode, View meInclude,
      TextView tvMeAboutCopyWechat, TextView tvMeAboutTerms, TextView tvMeAboutPhone,
      TextView tvMeAboutService, TextView tvMeAboutWebsite, TextView tvMeAboutAgreement,
      TextView tvMeAboutUpdate, TextView tvMeAboutVersion, TextView tvMeAboutWechatAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMeAboutLogo = ivMeAboutLogo;
    this.ivMeAboutQrcode = ivMeAboutQrcode;
    this.meInclude = meInclude;
    this.tvMeAboutCopyWechat = tvMeAboutCopyWechat;
    this.tvMeAboutTerms = tvMeAboutTerms;
    this.tvMeAboutPhone = tvMeAboutPhone;
    this.tvMeAboutService = tvMeAboutService;
    this.tvMeAboutWebsite = tvMeAboutWebsite;
    this.tvMeAboutAgreement = tvMeAboutAgreement;
    this.tvMeAboutUpdate = tvMeAboutUpdate;
    this.tvMeAboutVersion = tvMeAboutVersion;
    this.tvMeAboutWechatAccount = tvMeAboutWechatAccount;
  }

  @NonNull
  public static MeActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates detached, the same as passing a null parent and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the returned root belongs to no parent until the caller adds it.
    return ViewDataBinding.<MeActivityAboutBinding>inflateInternal(inflater, R.layout.me_activity_about, null, false, component);
  }

  @NonNull
  public static MeActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent, and attachToRoot decides whether the inflated tree is added to it or
    // only takes layout parameters from it.
    return ViewDataBinding.<MeActivityAboutBinding>inflateInternal(inflater, R.layout.me_activity_about, root, attachToRoot, component);
  }

  public static MeActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated, using this layout's id to select the binding.
    return (MeActivityAboutBinding)bind(component, view, R.layout.me_activity_about);
  }

  /**
   * The concrete class must store the model and request a rebind. The about implementation also
   * sets dirty flag 0x1 and notifies BR.viewModel.
   */
  public abstract void setViewModel(@Nullable SettingAboutViewModel viewModel);

  @Nullable
  public SettingAboutViewModel getViewModel() {
    // Null before setViewModel is first called, or after it is called with null.
    return mViewModel;
  }
}
