/*
 * Declares the binding for one "Me" menu row. It exposes the subtitle, the unread count and the
 * two dividers as fields set once in the constructor, and holds the bindable row item. The
 * generated subclass binds only the title from the item and writes nothing to these four views.
 */
package com.solrino.module_me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_me.bean.MeItemDataBean;

/**
 * Binding for R.layout.me_item_main_page, one row of the "Me" menu.
 */
public abstract class MeItemMainPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final View sectionDivider;

  @Bindable
  public MeItemDataBean.MineMainPageBean mItem;

  public MeItemMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubtitle, TextView tvUnreadCount, View itemDivider, View sectionDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtitle = tvSubtitle;
    this.tvUnreadCount = tvUnreadCount;
    this.itemDivider = itemDivider;
    this.sectionDivider = sectionDivider;
  }

  public abstract void setItem(@Nullable MeItemDataBean.MineMainPageBean item);
}
