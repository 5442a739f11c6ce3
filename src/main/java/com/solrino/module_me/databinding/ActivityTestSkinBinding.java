/*
 * Abstract binding for the activity_test_skin layout. It exposes a radio group and two radio
 * buttons as final fields. Its static inflate and bind methods create or attach an instance
 * through ViewDataBinding, which picks the concrete binding for the layout id. The overloads
 * without a component fetch the default one from DataBindingUtil and delegate to the deprecated
 * overloads that take it explicitly.
 */
package com.solrino.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_me.R;

public abstract class ActivityTestSkinBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbSkinBlack;

  @NonNull
  public final RadioButton rbSkinDefault;

  @NonNull
  public final RadioGroup rgSkin;

  /**
   * The fields are assigned once here, from views the concrete subclass has already located, and
   * are final so they cannot be replaced later.
   */
  public ActivityTestSkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbSkinBlack, RadioButton rbSkinDefault, RadioGroup rgSkin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSkinBlack = rbSkinBlack;
    this.rbSkinDefault = rbSkinDefault;
    this.rgSkin = rgSkin;
  }

  @NonNull
  public static ActivityTestSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back detached and the caller must
    // attach it.
    return ViewDataBinding.<ActivityTestSkinBinding>inflateInternal(inflater, R.layout.activity_test_skin, null, false, component);
  }

  @NonNull
  public static ActivityTestSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. With false,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityTestSkinBinding>inflateInternal(inflater, R.layout.activity_test_skin, root, attachToRoot, component);
  }

  public static ActivityTestSkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestSkinBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses this layout's id so the library builds this binding around a view tree that already
    // exists instead of inflating a new one.
    return (ActivityTestSkinBinding)bind(component, view, R.layout.activity_test_skin);
  }
}
