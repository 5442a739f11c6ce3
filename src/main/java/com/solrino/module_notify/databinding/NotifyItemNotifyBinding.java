/*
 * Declares the typed view binding for the notify_item_notify layout, exposing its eight views and
 * three bindable variables: a photo list adapter, an attachment helper used as presenter, and the
 * notification data. A concrete subclass implements the setters and the view updates. This type
 * only stores the views, returns the variable fields and offers static inflate and bind entry
 * points. Those entry points pass the layout id to the data binding library and cast its result,
 * and overloads without a component argument forward to those with one, using the default
 * component.
 */
package com.solrino.module_notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_notify.R;
import com.solrino.module_notify.adapter.NotifyListPhotosAdapter;
import com.solrino.module_notify.bean.NotifyBean;
import com.valrivel.lib_widget.expandabletextview.ExpandableTextView;

import app.notify.attachment.AttachmentHelper;

public abstract class NotifyItemNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final ConstraintLayout clNotifyItem;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView photosList;

  @NonNull
  public final TextView sendTimeText;

  @NonNull
  public final ExpandableTextView tvNotifyContent;

  @NonNull
  public final TextView tvNotifyTitle;

  @Bindable
  public NotifyListPhotosAdapter mPhotosAdapter;

  @Bindable
  public AttachmentHelper mPresenter;

  @Bindable
  public NotifyBean.DataBean mData;

  /**
   * The view parameters are taken in a different order from the one in which the fields are
   * assigned. The subclass passes them by position, so this parameter list and that call must
   * change together.
   */
  public NotifyItemNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNotifyItem, ImageView avatar, LinearLayout attachmentLayout,
      RecyclerView photosList, ExpandableTextView tvNotifyContent, TextView tvNotifyTitle,
      TextView nameText, TextView sendTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.attachmentLayout = attachmentLayout;
    this.clNotifyItem = clNotifyItem;
    this.nameText = nameText;
    this.photosList = photosList;
    this.sendTimeText = sendTimeText;
    this.tvNotifyContent = tvNotifyContent;
    this.tvNotifyTitle = tvNotifyTitle;
  }

  /**
   * Abstract so that the subclass can mark the adapter dirty and schedule a rebind as well as
   * store it.
   */
  public abstract void setPhotosAdapter(@Nullable NotifyListPhotosAdapter photosAdapter);

  @Nullable
  public NotifyListPhotosAdapter getPhotosAdapter() {
    return mPhotosAdapter;
  }

  public abstract void setPresenter(@Nullable AttachmentHelper presenter);

  @Nullable
  public AttachmentHelper getPresenter() {
    return mPresenter;
  }

  public abstract void setData(@Nullable NotifyBean.DataBean data);

  @Nullable
  public NotifyBean.DataBean getData() {
    return mData;
  }

  /**
   * Inflates with no parent and without attaching, the same as the three-argument form called with
   * null and false.
   */
  @NonNull
  public static NotifyItemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NotifyItemNotifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notify_item_notify, null, false, component);
  }

  @NonNull
  public static NotifyItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return (NotifyItemNotifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notify_item_notify, root, attachToParent, component);
  }

  /**
   * For a view tree that was already inflated from notify_item_notify.
   */
  public static NotifyItemNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyItemNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotifyItemNotifyBinding) bind(component, view, R.layout.notify_item_notify);
  }
}
