/*
 * Exposes the views of widget_activity_main as typed fields: five buttons and the root
 * LinearLayout. Callers either create it through the inflate overloads, which load
 * widget_activity_main through ViewDataBinding.inflateInternal, or attach it to an already
 * inflated view through bind. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The constructor fills the final fields once, with values
 * that WidgetActivityMainBindingImpl supplies from its bindings array.
 */
package com.valrivel.lib_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrivel.lib_widget.R;

public abstract class WidgetActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialog;

  @NonNull
  public final Button btnEmptyView;

  @NonNull
  public final Button btnNumKeyborad;

  @NonNull
  public final Button btnRecyclerViewAdapter;

  @NonNull
  public final Button btnRecyclerViewMultiItem;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The button parameters follow the field order, not the order of views in the layout, so the
   * subclass remaps its array slots to match.
   */
  public WidgetActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialog, Button btnEmptyView, Button btnNumKeyborad, Button btnRecyclerViewAdapter,
      Button btnRecyclerViewMultiItem, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialog = btnDialog;
    this.btnEmptyView = btnEmptyView;
    this.btnNumKeyborad = btnNumKeyborad;
    this.btnRecyclerViewAdapter = btnRecyclerViewAdapter;
    this.btnRecyclerViewMultiItem = btnRecyclerViewMultiItem;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static WidgetActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, so the result has no parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning; with attachToRoot false, root only
    // serves as a reference and is not given the new view.
    return ViewDataBinding.<WidgetActivityMainBinding>inflateInternal(inflater, R.layout.widget_activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root detached, so the caller must attach it,
    // for example as the content view.
    return ViewDataBinding.<WidgetActivityMainBinding>inflateInternal(inflater, R.layout.widget_activity_main, null, false, component);
  }

  public static WidgetActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from widget_activity_main, since bind resolves
    // the binding class by that layout id.
    return (WidgetActivityMainBinding)bind(component, view, R.layout.widget_activity_main);
  }
}
