/*
 * Binding for the area selection screen layout that exposes its three CheckedTextView tabs and its
 * RecyclerView as final fields, with static bind and inflate entry points. The overloads without a
 * component pass DataBindingUtil's default component and delegate to the overloads that take one.
 * Those call ViewDataBinding's bind or inflateInternal with R.layout.area_activity_select_area,
 * which builds the concrete binding that is then cast to this type.
 */
package com.solrino.area.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.area.R;

public abstract class AreaActivitySelectAreaBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView ctvCity;

  @NonNull
  public final CheckedTextView ctvCountry;

  @NonNull
  public final CheckedTextView ctvProvince;

  @NonNull
  public final RecyclerView rvAreaList;

  /**
   * The view arguments come in city, country, province, list order, and a subclass must pass them
   * in that order. _localFieldCount is the number of observable fields the binding tracks.
   */
  public AreaActivitySelectAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView ctvCity, CheckedTextView ctvCountry, CheckedTextView ctvProvince,
      RecyclerView rvAreaList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCity = ctvCity;
    this.ctvCountry = ctvCountry;
    this.ctvProvince = ctvProvince;
    this.rvAreaList = rvAreaList;
  }

  /**
   * Use this for a view that was already inflated from area_activity_select_area. Binding attaches
   * to the existing views and does not create new ones.
   */
  public static AreaActivitySelectAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaActivitySelectAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view really comes from area_activity_select_area, because the
    // binding type is chosen by that layout id.
    return (AreaActivitySelectAreaBinding)bind(component, view, R.layout.area_activity_select_area);
  }

  @NonNull
  public static AreaActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AreaActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AreaActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AreaActivitySelectAreaBinding)inflateInternal(inflater, R.layout.area_activity_select_area, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AreaActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's root gets no parent layout params and is not attached
    // anywhere.
    return (AreaActivitySelectAreaBinding)inflateInternal(inflater, R.layout.area_activity_select_area, null, false, component);
  }
}
