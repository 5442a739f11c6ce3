/*
 * Maps this module's thirteen layout resources to their data-binding classes for the data-binding
 * runtime. A static SparseIntArray turns each R.layout id into a local index from 1 to 13.
 * getDataBinder switches on that index, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. InnerLayoutIdLookup goes the other
 * way, from tag string to layout id, for getLayoutId, and InnerBrLookup turns binding variable ids
 * into names for convertBrIdToString. Layout ids outside the table give null or 0 rather than an
 * error, and collectDependencies adds the base-adapters mapper as the one dependency.
 */
package com.solrino.module_notify;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_notify.R;
import com.solrino.module_notify.databinding.ActivityNotifyReceiverListBindingImpl;
import com.solrino.module_notify.databinding.NotifyActivityMouldBindingImpl;
import com.solrino.module_notify.databinding.NotifyActivityNotifyBindingImpl;
import com.solrino.module_notify.databinding.NotifyActivityPerformSendBindingImpl;
import com.solrino.module_notify.databinding.NotifyActivityPublishBindingImpl;
import com.solrino.module_notify.databinding.NotifyFragmentMouldBindingImpl;
import com.solrino.module_notify.databinding.NotifyFragmentReceiverBindingImpl;
import com.solrino.module_notify.databinding.NotifyItemChooseImageBindingImpl;
import com.solrino.module_notify.databinding.NotifyItemChooseReceiverBindingImpl;
import com.solrino.module_notify.databinding.NotifyItemListPhotosBindingImpl;
import com.solrino.module_notify.databinding.NotifyItemMouldBindingImpl;
import com.solrino.module_notify.databinding.NotifyItemNotifyBindingImpl;
import com.solrino.module_notify.databinding.NotifyItemReceiverBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not from this module; each index has exactly one case in getDataBinder's
   * switch.
   */
  public static final int LAYOUT_ACTIVITYNOTIFYRECEIVERLIST = 1;

  public static final int LAYOUT_NOTIFYACTIVITYMOULD = 2;

  public static final int LAYOUT_NOTIFYACTIVITYNOTIFY = 3;

  public static final int LAYOUT_NOTIFYACTIVITYPERFORMSEND = 4;

  public static final int LAYOUT_NOTIFYACTIVITYPUBLISH = 5;

  public static final int LAYOUT_NOTIFYFRAGMENTMOULD = 6;

  public static final int LAYOUT_NOTIFYFRAGMENTRECEIVER = 7;

  public static final int LAYOUT_NOTIFYITEMCHOOSEIMAGE = 8;

  public static final int LAYOUT_NOTIFYITEMCHOOSERECEIVER = 9;

  public static final int LAYOUT_NOTIFYITEMLISTPHOTOS = 10;

  public static final int LAYOUT_NOTIFYITEMMOULD = 11;

  public static final int LAYOUT_NOTIFYITEMNOTIFY = 12;

  public static final int LAYOUT_NOTIFYITEMRECEIVER = 13;

  /**
   * Keyed by R.layout id with the local index as value, sized for the thirteen entries the static
   * block adds.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // A layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or it resolves to no binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify_receiver_list, LAYOUT_ACTIVITYNOTIFYRECEIVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_activity_mould, LAYOUT_NOTIFYACTIVITYMOULD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_activity_notify, LAYOUT_NOTIFYACTIVITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_activity_perform_send, LAYOUT_NOTIFYACTIVITYPERFORMSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_activity_publish, LAYOUT_NOTIFYACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_fragment_mould, LAYOUT_NOTIFYFRAGMENTMOULD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_fragment_receiver, LAYOUT_NOTIFYFRAGMENTRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_item_choose_image, LAYOUT_NOTIFYITEMCHOOSEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_item_choose_receiver, LAYOUT_NOTIFYITEMCHOOSERECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_item_list_photos, LAYOUT_NOTIFYITEMLISTPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_item_mould, LAYOUT_NOTIFYITEMMOULD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_item_notify, LAYOUT_NOTIFYITEMNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_item_receiver, LAYOUT_NOTIFYITEMRECEIVER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0, so the whole block is skipped and this mapper returns
    // null for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose root view has no tag fails
      // with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only one exact tag string: R.layout.notify_item_mould maps to 11, so the
      // tag must equal "layout/notify_item_mould_0", and any other tag throws
      // IllegalArgumentException naming the layout and the tag received. Every case returns or
      // throws, so no index falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNOTIFYRECEIVERLIST: {
          if("layout/activity_notify_receiver_list_0".equals(tag)) {
            return new ActivityNotifyReceiverListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify_receiver_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYACTIVITYMOULD: {
          if("layout/notify_activity_mould_0".equals(tag)) {
            return new NotifyActivityMouldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_activity_mould is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYACTIVITYNOTIFY: {
          if("layout/notify_activity_notify_0".equals(tag)) {
            return new NotifyActivityNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_activity_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYACTIVITYPERFORMSEND: {
          if("layout/notify_activity_perform_send_0".equals(tag)) {
            return new NotifyActivityPerformSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_activity_perform_send is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYACTIVITYPUBLISH: {
          if("layout/notify_activity_publish_0".equals(tag)) {
            return new NotifyActivityPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_activity_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYFRAGMENTMOULD: {
          if("layout/notify_fragment_mould_0".equals(tag)) {
            return new NotifyFragmentMouldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_fragment_mould is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYFRAGMENTRECEIVER: {
          if("layout/notify_fragment_receiver_0".equals(tag)) {
            return new NotifyFragmentReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_fragment_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYITEMCHOOSEIMAGE: {
          if("layout/notify_item_choose_image_0".equals(tag)) {
            return new NotifyItemChooseImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_item_choose_image is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYITEMCHOOSERECEIVER: {
          if("layout/notify_item_choose_receiver_0".equals(tag)) {
            return new NotifyItemChooseReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_item_choose_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYITEMLISTPHOTOS: {
          if("layout/notify_item_list_photos_0".equals(tag)) {
            return new NotifyItemListPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_item_list_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYITEMMOULD: {
          if("layout/notify_item_mould_0".equals(tag)) {
            return new NotifyItemMouldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_item_mould is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYITEMNOTIFY: {
          if("layout/notify_item_notify_0".equals(tag)) {
            return new NotifyItemNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_item_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYITEMRECEIVER: {
          if("layout/notify_item_receiver_0".equals(tag)) {
            return new NotifyItemReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_item_receiver is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still ends at the null
      // return below, while a known layout with an untagged first view throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // An exact string match: "layout/notify_item_receiver_0" gives R.layout.notify_item_receiver,
    // while a tag without the "_0" suffix or from another module gives null, and the null check
    // keeps the unboxing from throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids with no entry, such as 1 or 4, come back as null; 3 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity of one for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable id to name table read by convertBrIdToString; the ids are sparse, so a SparseArray
   * holds them without filling the gaps.
   */
  public static class InnerBrLookup {
    /**
     * The app's variable ids (app.base.binding.BR) this module's layouts use.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is kept for "_all"; ids 1 and 4 have no entry here.
      sKeys.put(0, "_all");
      sKeys.put(2, "data");
      sKeys.put(3, "viewModel");
      sKeys.put(5, "presenter");
      sKeys.put(6, "photosAdapter");
      sKeys.put(7, "receiverAdapter");
      sKeys.put(8, "imageAdapter");
    }
  }

  /**
   * Tag string to R.layout id, one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP, used by
   * getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Keys must match the tags tested in getDataBinder exactly, so a renamed layout needs its
      // tag changed in both places.
      sKeys.put("layout/activity_notify_receiver_list_0", R.layout.activity_notify_receiver_list);
      sKeys.put("layout/notify_activity_mould_0", R.layout.notify_activity_mould);
      sKeys.put("layout/notify_activity_notify_0", R.layout.notify_activity_notify);
      sKeys.put("layout/notify_activity_perform_send_0", R.layout.notify_activity_perform_send);
      sKeys.put("layout/notify_activity_publish_0", R.layout.notify_activity_publish);
      sKeys.put("layout/notify_fragment_mould_0", R.layout.notify_fragment_mould);
      sKeys.put("layout/notify_fragment_receiver_0", R.layout.notify_fragment_receiver);
      sKeys.put("layout/notify_item_choose_image_0", R.layout.notify_item_choose_image);
      sKeys.put("layout/notify_item_choose_receiver_0", R.layout.notify_item_choose_receiver);
      sKeys.put("layout/notify_item_list_photos_0", R.layout.notify_item_list_photos);
      sKeys.put("layout/notify_item_mould_0", R.layout.notify_item_mould);
      sKeys.put("layout/notify_item_notify_0", R.layout.notify_item_notify);
      sKeys.put("layout/notify_item_receiver_0", R.layout.notify_item_receiver);
    }
  }
}
