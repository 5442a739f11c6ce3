/*
 * Data-binding mapper for this module. getDataBinder turns a layout resource id into a small local
 * id through layoutIdsByResource, checks the root view's tag and constructs the matching binding.
 * getLayoutId maps a tag back to its resource. Only single-root layouts are handled, and the base
 * adapters mapper is reported as the one dependency.
 */
package com.valrivel.lib_widget;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrivel.lib_widget.databinding.ActivityAlertDilaogBindingImpl;
import com.valrivel.lib_widget.databinding.WidgetActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the widget module's two data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for unknown keys, and getDataBinder
   * treats 0 as a layout it does not handle.
   */
  public static final int LAYOUT_ACTIVITYALERTDILAOG = 1;

  public static final int LAYOUT_WIDGETACTIVITYMAIN = 2;

  /**
   * Maps a layout resource id to a local id. The capacity of 2 matches the two entries added
   * below.
   */
  public static final SparseIntArray layoutIdsByResource = new SparseIntArray(2);

  static {
    layoutIdsByResource.put(R.layout.activity_alert_dilaog, LAYOUT_ACTIVITYALERTDILAOG);
    layoutIdsByResource.put(R.layout.widget_activity_main, LAYOUT_WIDGETACTIVITYMAIN);
  }

  /**
   * Maps a root-view tag to its layout resource, and is used by getLayoutId.
   */
  private static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>();

  static {
    layoutIdsByTag.put("layout/activity_alert_dilaog_0", R.layout.activity_alert_dilaog);
    layoutIdsByTag.put("layout/widget_activity_main_0", R.layout.widget_activity_main);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any layout not registered here, so the method falls through to null.
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The generated layout writes this tag on its root, so a missing tag fails with an exception
      // instead of binding.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYALERTDILAOG: {
          // Only this exact tag string is accepted. Any other tag on a view of this layout throws.
          if ("layout/activity_alert_dilaog_0".equals(tag)) {
            return new ActivityAlertDilaogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alert_dilaog is invalid. Received: " + tag);
        }
        case LAYOUT_WIDGETACTIVITYMAIN: {
          if ("layout/widget_activity_main_0".equals(tag)) {
            return new WidgetActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not mapped here, so this overload returns null for every
    // id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0.
    Integer id = tag == null ? null : layoutIdsByTag.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, and every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the base adapters mapper so that its bindings are resolved alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
