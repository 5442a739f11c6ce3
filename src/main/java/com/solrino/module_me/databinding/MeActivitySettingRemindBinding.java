/*
 * Declares the binding contract for the remind settings page: a bindable RemindViewModel field and
 * the abstract setter the generated subclass implements to store it and request a rebind.
 */
package com.solrino.module_me.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_me.viewmodel.RemindViewModel;

/**
 * Binding for R.layout.me_activity_setting_remind: the ring switch.
 */
public abstract class MeActivitySettingRemindBinding extends ViewDataBinding {
  @Bindable
  public RemindViewModel mViewModel;

  public MeActivitySettingRemindBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RemindViewModel viewModel);
}
