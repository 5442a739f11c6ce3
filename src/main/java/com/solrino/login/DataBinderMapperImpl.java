/*
 * Resolves the login module's binding layouts for the Android data-binding runtime. getDataBinder
 * turns a layout resource id into a local constant through layoutIdsByResource, then checks the
 * root view's tag before building the matching binding class. getLayoutId goes the other way, from
 * a tag to a resource id. collectDependencies adds the base-adapters mapper so the runtime
 * consults it too.
 */
package com.solrino.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.login.databinding.LoginActivityLoginBindingImpl;
import com.solrino.login.databinding.LoginActivitySelectAreaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the login module's two data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not a
   * layout of this module".
   */
  public static final int LAYOUT_LOGINACTIVITYLOGIN = 1;

  public static final int LAYOUT_LOGINACTIVITYSELECTAREA = 2;

  public static final SparseIntArray layoutIdsByResource = new SparseIntArray(2);

  static {
    layoutIdsByResource.put(R.layout.login_activity_login, LAYOUT_LOGINACTIVITYLOGIN);
    layoutIdsByResource.put(R.layout.login_activity_select_area, LAYOUT_LOGINACTIVITYSELECTAREA);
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
    // Resource ids from elsewhere give 0, skip the block and end in null.
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view inflated from a binding layout carries a tag naming that layout; a null tag means
      // the view did not come from one, so binding fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINACTIVITYLOGIN: {
          // A known resource id with a different tag throws, naming the tag received.
          if("layout/login_activity_login_0".equals(tag)) {
            return new LoginActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYSELECTAREA: {
          if("layout/login_activity_select_area_0".equals(tag)) {
            return new LoginActivitySelectAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_select_area is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // No layout here is mapped for several root views, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than those in BrIdMap give null, as SparseArray.get does for a missing key.
    return BrIdMap.brIdNames.get(localId);
  }

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(2);

    static {
      layoutIdsByTag.put("layout/login_activity_login_0", R.layout.login_activity_login);
      layoutIdsByTag.put("layout/login_activity_select_area_0", R.layout.login_activity_select_area);
    }
  }

  public static class BrIdMap {

    public static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      // 0 stands for all variables at once; 3 is the name lookup for the viewModel variable.
      brIdNames.put(0, "_all");
      brIdNames.put(3, "viewModel");
    }
  }
}
