/*
 * Declares the typed view holder for the notify_activity_notify layout. It exposes a
 * pull-to-refresh container, a recycler view, a page status layout, a title bar and a bindable
 * NotifyViewModel. The static inflate and bind overloads all resolve to ViewDataBinding calls with
 * this layout id. When no component is passed, DataBindingUtil's default component is used.
 * Subclasses implement setViewModel to store the model and schedule the rebind that pushes its
 * state into the views.
 */
package com.solrino.module_notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solrino.module_notify.R;
import com.solrino.module_notify.viewmodel.NotifyViewModel;
import com.valrivel.lib_widget.statuslayout.PageStatusLayout;
import com.valrivel.lib_widget.titlebar.TitleBar;

public abstract class NotifyActivityNotifyBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final PageStatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null until setViewModel runs, and getViewModel returns it unchanged.
   */
  @Bindable
  public NotifyViewModel mViewModel;

  /**
   * Each view is stored as a final field, so these references stay fixed once the binding is
   * built.
   */
  public NotifyActivityNotifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView, PageStatusLayout statusLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable NotifyViewModel viewModel);

  @Nullable
  public NotifyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotifyActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places the returned root, for
    // example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static NotifyActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the layout id as the single source of which XML is inflated, so the returned binding
    // always matches notify_activity_notify.
    return ViewDataBinding.<NotifyActivityNotifyBinding>inflateInternal(inflater, R.layout.notify_activity_notify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotifyActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotifyActivityNotifyBinding>inflateInternal(inflater, R.layout.notify_activity_notify, null, false, component);
  }

  public static NotifyActivityNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyActivityNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on the view being the root of a notify_activity_notify layout.
    return (NotifyActivityNotifyBinding)bind(component, view, R.layout.notify_activity_notify);
  }
}
