package com.solrino.module_me.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_me.viewmodel.SettingActivityViewModel;

/**
 * Binding for R.layout.me_activity_setting: the settings switches, the remind duration and the
 * rows to the other settings pages and logout.
 */
public abstract class MeActivitySettingBinding extends ViewDataBinding {
  @Bindable
  public SettingActivityViewModel mViewModel;

  public MeActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SettingActivityViewModel viewModel);
}
