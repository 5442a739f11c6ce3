/*
 * Maps the chat module's activity_chat layout to ActivityChatBindingImpl for the data-binding
 * runtime, and layouts not listed here fall through to the dependency mapper. Lookups run both
 * ways: from resource id to binding through the view tag, and from tag to resource id through
 * LayoutIdMap.
 */
package com.solrino.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.chat.databinding.ActivityChatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the chat module's data-binding layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_ACTIVITYCHAT = 1;

  public static final SparseIntArray layoutIdsByResource = new SparseIntArray(1);

  static {
    layoutIdsByResource.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is the only dependency consulted for layouts that this class does
    // not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    // A missing resource id reads as 0 from the SparseIntArray, so only activity_chat enters this
    // branch.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // The root view's tag must equal "layout/activity_chat_0" exactly; anything else,
          // including another layout's tag, throws IllegalArgumentException.
          if("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    // Returns the resource id for the tag, or 0 when the tag is not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdMap.brIdNames.get(localId);
  }

  public static class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(1);

    static {
      layoutIdsByTag.put("layout/activity_chat_0", R.layout.activity_chat);
    }
  }

  public static class BrIdMap {

    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }
}
