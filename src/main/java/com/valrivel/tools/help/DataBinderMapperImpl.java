/*
 * Connects this module's two data-binding layouts to their generated binding classes.
 * getDataBinder first turns a layout resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the tag expected for that
 * layout before it constructs the matching binding. getLayoutId does the reverse lookup from a tag
 * string to a layout id, and convertBrIdToString turns a bindable variable id into its name.
 * collectDependencies returns the mappers of other modules.
 */
package com.valrivel.tools.help;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valrivel.tools.help.databinding.HelpActivityNetworkCheckBindingImpl;
import com.valrivel.tools.help.databinding.HelpActivityRepairToolsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_NETWORKCHECK = 1;

  public static final int LAYOUT_REPAIRTOOLS = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not one of this
   * module's. That is why the local constants start at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_activity_network_check, LAYOUT_NETWORKCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_activity_repair_tools, LAYOUT_REPAIRTOOLS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here and falls through to return null, so another
    // mapper can try it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout file was inflated. A tag that does not match throws
      // instead of building a binding over the wrong view tree.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NETWORKCHECK: {
          if ("layout/help_activity_network_check_0".equals(tag)) {
            return new HelpActivityNetworkCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_activity_network_check is invalid. Received: " + tag);
        }
        case  LAYOUT_REPAIRTOOLS: {
          if ("layout/help_activity_repair_tools_0".equals(tag)) {
            return new HelpActivityRepairToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_activity_repair_tools is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * For the multi-root form, a known layout only gets its first view's tag checked. It still
   * returns null, just as it does for a null or empty array or an unknown layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A tag that is not in the map gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 or 1 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list and new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // lib_audio and lib_base hold no data-binding layouts, so they have no mapper
    result.add(new com.valrivel.lib_widget.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/help_activity_network_check_0", com.valrivel.tools.help.R.layout.help_activity_network_check);
      sKeys.put("layout/help_activity_repair_tools_0", com.valrivel.tools.help.R.layout.help_activity_repair_tools);
    }
  }
}
