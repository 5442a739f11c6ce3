package com.solrino.module_notify.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for notify_fragment_mould: the template list of one template type.
 */
public abstract class NotifyFragmentMouldBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView view;

  @Bindable
  public com.solrino.module_notify.viewmodel.MouldFragmentViewModel mViewModel;

  public NotifyFragmentMouldBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  public abstract void setViewModel(@Nullable com.solrino.module_notify.viewmodel.MouldFragmentViewModel viewModel);
}
