/*
 * Resolves the main module's six binding layouts for the data-binding runtime. A layout resource
 * id is first turned into a local constant from 1 to 6. The root view's tag is then checked
 * against the expected layout tag before the matching BindingImpl is built. getLayoutId maps the
 * other way, from tag to resource id. convertBrIdToString names binding variable ids, and
 * collectDependencies adds the base-adapters mapper for the runtime to consult as well.
 */
package com.solrino.module_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.databinding.MainActivityMainBindingImpl;
import com.solrino.module_main.databinding.MainBlankFragmentBindingImpl;
import com.solrino.module_main.databinding.MainFragmentHomeBindingImpl;
import com.solrino.module_main.databinding.MainFragmentMessageBindingImpl;
import com.solrino.module_main.databinding.MainFragmentParentHomeBindingImpl;
import com.solrino.module_main.databinding.MainGuestModeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the main module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 since SparseIntArray.get returns 0 for a missing key; 0 therefore means
   * the layout belongs elsewhere.
   */
  public static final int LAYOUT_MAINACTIVITYMAIN = 1;
  public static final int LAYOUT_MAINBLANKFRAGMENT = 2;
  public static final int LAYOUT_MAINFRAGMENTHOME = 3;
  public static final int LAYOUT_MAINFRAGMENTMESSAGE = 4;
  public static final int LAYOUT_MAINFRAGMENTPARENTHOME = 5;
  public static final int LAYOUT_MAINGUESTMODEDIALOG = 6;

  /**
   * Holds one entry per constant above, so the switch below has a case for each value it can
   * return.
   */
  public static final SparseIntArray layoutIdsByResource = new SparseIntArray(6);

  static {
    layoutIdsByResource.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    layoutIdsByResource.put(R.layout.main_blank_fragment, LAYOUT_MAINBLANKFRAGMENT);
    layoutIdsByResource.put(R.layout.main_fragment_home, LAYOUT_MAINFRAGMENTHOME);
    layoutIdsByResource.put(R.layout.main_fragment_message, LAYOUT_MAINFRAGMENTMESSAGE);
    layoutIdsByResource.put(R.layout.main_fragment_parent_home, LAYOUT_MAINFRAGMENTPARENTHOME);
    layoutIdsByResource.put(R.layout.main_guest_mode_dialog, LAYOUT_MAINGUESTMODEDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A resource id outside this module gives 0 and ends in null, leaving other mappers to handle
    // it.
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is set on the root when a binding layout is inflated; without it no binding can be
      // chosen, so a RuntimeException is thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINACTIVITYMAIN: {
          // Each case accepts only the tag of its own layout. A different tag, such as one for
          // another variant, throws IllegalArgumentException that names the received tag.
          if("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINBLANKFRAGMENT: {
          if("layout/main_blank_fragment_0".equals(tag)) {
            return new MainBlankFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_blank_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTHOME: {
          if("layout/main_fragment_home_0".equals(tag)) {
            return new MainFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMESSAGE: {
          if("layout/main_fragment_message_0".equals(tag)) {
            return new MainFragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTPARENTHOME: {
          if("layout/main_fragment_parent_home_0".equals(tag)) {
            return new MainFragmentParentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_parent_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINGUESTMODEDIALOG: {
          if("layout/main_guest_mode_dialog_0".equals(tag)) {
            return new MainGuestModeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_guest_mode_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // No layout here is mapped for several root views, so this overload always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both come back as 0.
    if (tag == null) {
      return 0;
    }
    // Looks the tag up in LayoutIdMap; a missing key gives null, which becomes 0.
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 3 are named; any other id returns null.
    return BrIdMap.brIdNames.get(localId);
  }

  public static class LayoutIdMap {

    /**
     * Same six layouts keyed by their root tags, the reverse of layoutIdsByResource.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(6);

    static {
      layoutIdsByTag.put("layout/main_activity_main_0", R.layout.main_activity_main);
      layoutIdsByTag.put("layout/main_blank_fragment_0", R.layout.main_blank_fragment);
      layoutIdsByTag.put("layout/main_fragment_home_0", R.layout.main_fragment_home);
      layoutIdsByTag.put("layout/main_fragment_message_0", R.layout.main_fragment_message);
      layoutIdsByTag.put("layout/main_fragment_parent_home_0", R.layout.main_fragment_parent_home);
      layoutIdsByTag.put("layout/main_guest_mode_dialog_0", R.layout.main_guest_mode_dialog);
    }
  }

  public static class BrIdMap {

    public static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      // 0 stands for all variables at once; 3 is named viewModel, the one variable these layouts
      // declare.
      brIdNames.put(0, "_all");
      brIdNames.put(3, "viewModel");
    }
  }
}
