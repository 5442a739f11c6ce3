/*
 * Resolves the contact module's data-binding layouts. A layout resource id is mapped to a local
 * constant, the inflated view's tag is checked against the expected layout tag, and the matching
 * binding class is built. It also answers lookups from tag to layout id and from BR id to field
 * name, and lists the base adapters mapper as a dependency so that mapper's bindings resolve too.
 */
package com.solrino.contact;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.contact.databinding.ActivityContactBindingImpl;
import com.solrino.contact.databinding.ContactActivityOrglistBindingImpl;
import com.solrino.contact.databinding.ContactActivitySearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the contact module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout outside this module.
   */
  public static final int LAYOUT_ACTIVITYCONTACT = 1;

  public static final int LAYOUT_CONTACTACTIVITYORGLIST = 2;

  public static final int LAYOUT_CONTACTACTIVITYSEARCH = 3;

  public static final SparseIntArray layoutIdsByResource = new SparseIntArray(3);

  static {
    layoutIdsByResource.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    layoutIdsByResource.put(R.layout.contact_activity_orglist, LAYOUT_CONTACTACTIVITYORGLIST);
    layoutIdsByResource.put(R.layout.contact_activity_search, LAYOUT_CONTACTACTIVITYSEARCH);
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
    // Unknown layouts give 0 and fall through to null. Example: R.layout.contact_activity_search
    // gives 3, and the view then needs the tag layout/contact_activity_search_0.
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag was not inflated from a data-binding layout, so it is rejected rather
      // than bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTACT: {
          if("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTACTIVITYORGLIST: {
          if("layout/contact_activity_orglist_0".equals(tag)) {
            return new ContactActivityOrglistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_activity_orglist is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTACTIVITYSEARCH: {
          if("layout/contact_activity_search_0".equals(tag)) {
            return new ContactActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_activity_search is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This module builds no binding from several root views, so this form returns null for every
    // layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdMap.brIdNames.get(localId);
  }

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(3);

    static {
      layoutIdsByTag.put("layout/activity_contact_0", R.layout.activity_contact);
      layoutIdsByTag.put("layout/contact_activity_orglist_0", R.layout.contact_activity_orglist);
      layoutIdsByTag.put("layout/contact_activity_search_0", R.layout.contact_activity_search);
    }
  }

  public static class BrIdMap {

    public static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      // Index 0 is the data-binding name for all properties at once. viewModel takes its id from
      // the shared BR class.
      brIdNames.put(0, "_all");
      brIdNames.put(app.base.binding.BR.viewModel, "viewModel");
    }
  }
}
