/*
 * Declares the binding for one permission guide row. It holds two bindable values: the guide
 * entity shown in the row and the SettingPermissionViewModel the row's button calls into. The
 * generated subclass implements both abstract setters, and only setItem requests a rebind.
 */
package com.solrino.module_me.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_me.bean.PermissionGuideEntity;
import com.solrino.module_me.viewmodel.SettingPermissionViewModel;

/**
 * Binding for R.layout.me_item_permission_set, one permission guide.
 */
public abstract class MeItemPermissionSetBinding extends ViewDataBinding {
  @Bindable
  public PermissionGuideEntity mItem;

  @Bindable
  public SettingPermissionViewModel mViewModel;

  public MeItemPermissionSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PermissionGuideEntity item);

  public abstract void setViewModel(@Nullable SettingPermissionViewModel viewModel);
}
