package com.solrino.module_notify.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solrino.module_notify.viewmodel.ReceiverFragmentViewModel;

/**
 * Binding for notify_fragment_receiver: the paged receiver list and the remind button, which
 * reminds the loaded receivers.
 */
public abstract class NotifyFragmentReceiverBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button remindButton;

  @Bindable
  public ReceiverFragmentViewModel mViewModel;

  public NotifyFragmentReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, Button remindButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.remindButton = remindButton;
  }

  public abstract void setViewModel(@Nullable ReceiverFragmentViewModel viewModel);
}
