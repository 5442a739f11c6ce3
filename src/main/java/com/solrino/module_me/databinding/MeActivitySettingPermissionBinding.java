package com.solrino.module_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.me_activity_setting_permission: the list of permission guides. The layout
 * declares no variables.
 */
public abstract class MeActivitySettingPermissionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPermission;

  public MeActivitySettingPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPermission = rvPermission;
  }
}
