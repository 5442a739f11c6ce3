/*
 * Resolves data binding classes for this module's two layouts. Layout resource ids are first
 * turned into local codes 1 and 2 through layoutIdsByResource, and the code picks which binding
 * class to build. That class is built only if the root view carries the exact tag the layout
 * expects. LayoutIdMap turns such a tag back into a resource id, and BrIdMap turns a bindable
 * variable id into its name. The binding of the base adapters library is listed as a dependency,
 * so lookups not handled here can be tried there.
 */
package com.solrino.module_message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_message.databinding.MessageActivityMessageCenterBindingImpl;
import com.solrino.module_message.databinding.MessageItemInteractMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_MESSAGE_ACTIVITY_MESSAGE_CENTER = 1;

  public static final int LAYOUT_MESSAGEITEMINTERACTMESSAGE = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this module"; that
   * is why the local codes start at 1.
   */
  public static final SparseIntArray layoutIdsByResource = new SparseIntArray(2);

  static {
    layoutIdsByResource.put(R.layout.message_activity_message_center, LAYOUT_MESSAGE_ACTIVITY_MESSAGE_CENTER);
    layoutIdsByResource.put(R.layout.message_item_interact_message, LAYOUT_MESSAGEITEMINTERACTMESSAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the one dependency mapper, the base adapters one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    // A resource id from another module gives 0, skips the tag check and falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Both layouts are bound by their root tag, so a view without one cannot be matched to any
        // binding class.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MESSAGE_ACTIVITY_MESSAGE_CENTER: {
          // The tag must match exactly, including the "_0" suffix; a matched layout with a
          // different tag throws instead of returning null.
          if("layout/message_activity_message_center_0".equals(tag)) {
            return new MessageActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEMINTERACTMESSAGE: {
          if("layout/message_item_interact_message_0".equals(tag)) {
            return new MessageItemInteractMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item_interact_message is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a view array, the only effect is an exception when the first view has no tag; a known
    // layout with a tag still returns null, because neither layout is built from several roots
    // here.
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields 0, the same value as a null tag.
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 to 3.
    String tmpVal = BrIdMap.brIdNames.get(localId);
    return tmpVal;
  }

  public static class LayoutIdMap {

    /**
     * Holds the inverse of the tags checked in getDataBinder; each key must stay identical to the
     * string compared there.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(2);

    static {
      layoutIdsByTag.put("layout/message_activity_message_center_0", R.layout.message_activity_message_center);
      layoutIdsByTag.put("layout/message_item_interact_message_0", R.layout.message_item_interact_message);
    }
  }

  public static class BrIdMap {

    /**
     * Keys 0 to 3 give the names of the bindable variables, in the same order as the ids the
     * binding classes test in setVariable.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(4);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "adapter");
      brIdNames.put(2, "data");
      brIdNames.put(3, "vm");
    }
  }
}
