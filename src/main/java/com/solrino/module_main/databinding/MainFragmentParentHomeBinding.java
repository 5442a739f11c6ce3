/*
 * Declares the typed view references for main_fragment_parent_home and the
 * ParentHomeFragmentViewModel it displays, plus static bind and inflate overloads that build an
 * instance from the layout resource id. The constructor sets the view fields once; they are final.
 * The view model sits in a public @Bindable field: getViewModel reads it, and the abstract
 * setViewModel writes it, implemented in the concrete class so that it also flags a rebind.
 * Overloads without a component argument use DataBindingUtil's default component before
 * delegating.
 */
package com.solrino.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.R;
import com.solrino.module_main.ui.home.ParentHomeFragmentViewModel;

public abstract class MainFragmentParentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final TextView stageText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout webRootLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Assigning this field directly skips the dirty bit and rebind that setViewModel raises in the
   * concrete class. The views would then keep showing the old model's data until something else
   * invalidates them.
   */
  @Bindable
  public ParentHomeFragmentViewModel mViewModel;

  /**
   * The concrete class passes 4 as _localFieldCount, one observer slot for each LiveData it
   * watches on the view model. It supplies each view from that view's slot in the mapped bindings
   * array.
   */
  public MainFragmentParentHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ImageView scanImage, TextView stageText,
      ImageView backImage, TextView titleText, ImageView avatarImage, FrameLayout webRootLayout,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.scanImage = scanImage;
    this.stageText = stageText;
    this.backImage = backImage;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.webRootLayout = webRootLayout;
    this.nameText = nameText;
  }

  public static MainFragmentParentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  public static MainFragmentParentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base helper pick the binding class for the view before the cast
    // narrows the result.
    return (MainFragmentParentHomeBinding)bind(component, view, R.layout.main_fragment_parent_home);
  }

  @NonNull
  public static MainFragmentParentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @NonNull
  @Deprecated
  public static MainFragmentParentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root, and LayoutInflater drops the root's
    // XML layout parameters because there is no parent to build them from.
    return (MainFragmentParentHomeBinding)inflateInternal(inflater, R.layout.main_fragment_parent_home,
      null, false, component);
  }

  @NonNull
  public static MainFragmentParentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @NonNull
  @Deprecated
  public static MainFragmentParentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent, the root's layout parameters come from that parent; attachToParent true also
    // adds the root to it.
    return (MainFragmentParentHomeBinding)inflateInternal(inflater, R.layout.main_fragment_parent_home, parent, attachToParent, component);
  }

  /**
   * Implementations must store the value in mViewModel so that getViewModel returns it. Null is
   * accepted, and in the concrete class it binds null values to every data-driven view.
   */
  public abstract void setViewModel(@Nullable ParentHomeFragmentViewModel viewModel);

  @Nullable
  public ParentHomeFragmentViewModel getViewModel() {
    return mViewModel;
  }
}
