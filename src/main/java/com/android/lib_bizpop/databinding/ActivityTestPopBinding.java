/*
 * Holds the two buttons of activity_test_pop and offers static ways to create that binding. Each
 * inflate overload funnels into ViewDataBinding.inflateInternal with the fixed layout id, and bind
 * funnels into the layout-based bind call. The concrete ActivityTestPopBindingImpl is then picked
 * by the module's mapper, not here. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.android.lib_bizpop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.lib_bizpop.R;

public abstract class ActivityTestPopBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlatform;

  @NonNull
  public final Button btnPop;

  /**
   * The subclass supplies the two buttons already found in the view tree.
   */
  public ActivityTestPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPlatform, Button btnPop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlatform = btnPlatform;
    this.btnPop = btnPop;
  }

  @NonNull
  public static ActivityTestPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestPopBinding>inflateInternal(inflater, R.layout.activity_test_pop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTestPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<ActivityTestPopBinding>inflateInternal(inflater, R.layout.activity_test_pop, null, false, component);
  }

  public static ActivityTestPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_test_pop; the mapper throws if the view's tag
    // does not match.
    return (ActivityTestPopBinding)bind(component, view, R.layout.activity_test_pop);
  }
}
