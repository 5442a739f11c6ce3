/*
 * Resolves this module's ten data-bound layouts to their binding classes. getDataBinder turns a
 * layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected string, and constructs the matching binding. getLayoutId runs
 * the other way, from tag string to layout resource id, and convertBrIdToString turns a binding
 * variable id into its name. Layouts outside this module give null or 0, and collectDependencies
 * names the one further mapper this one depends on.
 */
package com.solrino.module_me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_me.databinding.ActivityTestSkinBindingImpl;
import com.solrino.module_me.databinding.MeActivityAboutBindingImpl;
import com.solrino.module_me.databinding.MeActivityAccountSecurityBindingImpl;
import com.solrino.module_me.databinding.MeActivitySettingBindingImpl;
import com.solrino.module_me.databinding.MeActivitySettingPermissionBindingImpl;
import com.solrino.module_me.databinding.MeActivitySettingRemindBindingImpl;
import com.solrino.module_me.databinding.MeFragmentMeBindingImpl;
import com.solrino.module_me.databinding.MeFragmentMeParentBindingImpl;
import com.solrino.module_me.databinding.MeItemMainPageBindingImpl;
import com.solrino.module_me.databinding.MeItemPermissionSetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 10 and skip 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as a layout of another module.
   */
  public static final int LAYOUT_ACTIVITYTESTSKIN = 1;

  public static final int LAYOUT_MEACTIVITYABOUT = 2;

  public static final int LAYOUT_MEACTIVITYACCOUNTSECURITY = 3;

  public static final int LAYOUT_MEACTIVITYSETTING = 4;

  public static final int LAYOUT_MEACTIVITYSETTINGPERMISSION = 5;

  public static final int LAYOUT_MEACTIVITYSETTINGREMIND = 6;

  public static final int LAYOUT_MEFRAGMENTME = 7;

  public static final int LAYOUT_MEFRAGMENTMEPARENT = 8;

  public static final int LAYOUT_MEITEMMAINPAGE = 9;

  public static final int LAYOUT_MEITEMPERMISSIONSET = 10;

  /**
   * Keyed by layout resource id, with the local constant as the value. It and InnerLayoutIdLookup
   * must list the same ten layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_skin, LAYOUT_ACTIVITYTESTSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_activity_about, LAYOUT_MEACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_activity_account_security, LAYOUT_MEACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_activity_setting, LAYOUT_MEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_activity_setting_permission, LAYOUT_MEACTIVITYSETTINGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_activity_setting_remind, LAYOUT_MEACTIVITYSETTINGREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_fragment_me, LAYOUT_MEFRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_fragment_me_parent, LAYOUT_MEFRAGMENTMEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_item_main_page, LAYOUT_MEITEMMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_item_permission_set, LAYOUT_MEITEMPERMISSIONSET);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single dependency, the base adapters mapper from androidx data binding.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 5.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.me_activity_about gives 2. An id from another module gives 0, skips the
    // block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws instead of returning null, so a layout of this module inflated
      // without binding tags fails here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTESTSKIN: {
          // Each case accepts only the exact tag string for its layout. A view whose tag belongs
          // to another layout throws IllegalArgumentException carrying the received tag.
          if("layout/activity_test_skin_0".equals(tag)) {
            return new ActivityTestSkinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_MEACTIVITYABOUT: {
          if("layout/me_activity_about_0".equals(tag)) {
            return new MeActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_MEACTIVITYACCOUNTSECURITY: {
          if("layout/me_activity_account_security_0".equals(tag)) {
            return new MeActivityAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_MEACTIVITYSETTING: {
          if("layout/me_activity_setting_0".equals(tag)) {
            return new MeActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MEACTIVITYSETTINGPERMISSION: {
          if("layout/me_activity_setting_permission_0".equals(tag)) {
            return new MeActivitySettingPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_activity_setting_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_MEACTIVITYSETTINGREMIND: {
          if("layout/me_activity_setting_remind_0".equals(tag)) {
            return new MeActivitySettingRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_activity_setting_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_MEFRAGMENTME: {
          if("layout/me_fragment_me_0".equals(tag)) {
            return new MeFragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_MEFRAGMENTMEPARENT: {
          if("layout/me_fragment_me_parent_0".equals(tag)) {
            return new MeFragmentMeParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_fragment_me_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_MEITEMMAINPAGE: {
          if("layout/me_item_main_page_0".equals(tag)) {
            return new MeItemMainPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_item_main_page is invalid. Received: " + tag);
        }
        case  LAYOUT_MEITEMPERMISSIONSET: {
          if("layout/me_item_permission_set_0".equals(tag)) {
            return new MeItemPermissionSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_item_permission_set is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. Example: "layout/me_fragment_me_0" gives
    // R.layout.me_fragment_me.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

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
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Six entries keyed 0 to 4 and 9. Any other key, 5 to 8 included, gives null from get.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The ids of the app's one BR (app.base.binding.BR).
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "data");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "vm");
      sKeys.put(9, "item");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keyed by the same tag strings getDataBinder checks, each mapped to its layout resource id.
     * getLayoutId reads from it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_test_skin_0", R.layout.activity_test_skin);
      sKeys.put("layout/me_activity_about_0", R.layout.me_activity_about);
      sKeys.put("layout/me_activity_account_security_0", R.layout.me_activity_account_security);
      sKeys.put("layout/me_activity_setting_0", R.layout.me_activity_setting);
      sKeys.put("layout/me_activity_setting_permission_0", R.layout.me_activity_setting_permission);
      sKeys.put("layout/me_activity_setting_remind_0", R.layout.me_activity_setting_remind);
      sKeys.put("layout/me_fragment_me_0", R.layout.me_fragment_me);
      sKeys.put("layout/me_fragment_me_parent_0", R.layout.me_fragment_me_parent);
      sKeys.put("layout/me_item_main_page_0", R.layout.me_item_main_page);
      sKeys.put("layout/me_item_permission_set_0", R.layout.me_item_permission_set);
    }
  }
}
