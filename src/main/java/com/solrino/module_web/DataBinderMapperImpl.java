/*
 * Connects two layout resources to their data binding classes. getDataBinder first maps a layout
 * resource id to a local constant through layoutIdMap. It then checks that the root view's tag is
 * exactly "layout/<name>_0" before building the matching binding. getLayoutId does the reverse
 * lookup from tag to layout id through LayoutTags, and BrIdNames turns binding ids into names.
 */
package com.solrino.module_web;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_web.R;
import com.solrino.module_web.databinding.WebActiityAudioPlayBindingImpl;
import com.solrino.module_web.databinding.WebAudioPlayViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks
   * a layout this mapper does not handle.
   */
  public static final int LAYOUT_ACTIVITY_AUDIO_PLAY = 1;

  public static final int LAYOUT_AUDIO_PLAY_VIEW = 2;

  public static final SparseIntArray layoutIdMap
          = new SparseIntArray(2);

  static {
    layoutIdMap.put(R.layout.web_actiity_audio_play, LAYOUT_ACTIVITY_AUDIO_PLAY);
    layoutIdMap.put(R.layout.web_audio_play_view, LAYOUT_AUDIO_PLAY_VIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For an unknown layout this gives 0, and the method returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }

      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_AUDIO_PLAY: {
          // The tag must match exactly; a different tag throws, and a missing tag has already
          // thrown above.
          if("layout/web_actiity_audio_play_0".equals(tag)) {
            return new WebActiityAudioPlayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for web_actiity_audio_play is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIO_PLAY_VIEW: {
          if("layout/web_audio_play_view_0".equals(tag)) {
            return new WebAudioPlayViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for web_audio_play_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload returns null for every input; for a known layout, a first view with no tag
    // throws before that.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
    // A null tag or an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0.
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The library modules' mappers are joined by the app-level mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdToName
        = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all".
      brIdToName.put(0, "_all");
    }
  }

  public static class LayoutTags {
    public static final HashMap<String, Integer> tagToLayoutId
        = new HashMap<String, Integer>(2);

    static {
      // Holds the same two layouts as layoutIdMap, keyed by the tag that getDataBinder checks.
      tagToLayoutId.put("layout/web_actiity_audio_play_0", R.layout.web_actiity_audio_play);
      tagToLayoutId.put("layout/web_audio_play_view_0", R.layout.web_audio_play_view);
    }
  }
}
