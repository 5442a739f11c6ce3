package com.solrino.module_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_me.viewmodel.MeFragmentViewModel;

/**
 * Binding for R.layout.me_fragment_me_parent: the student or parent header, the children row and
 * the menu list of the "Me" page.
 */
public abstract class MeFragmentMeParentBinding extends ViewDataBinding {
  @NonNull
  public final View studentInfoLayout;

  @NonNull
  public final View parentInfoLayout;

  @NonNull
  public final View meClParent;

  /**
   * Its layout params are RelativeLayout.LayoutParams: the page places it below the title or the
   * parent block.
   */
  @NonNull
  public final View contentLayout;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final View switchChildView;

  @Bindable
  public MeFragmentViewModel mViewModel;

  public MeFragmentMeParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View studentInfoLayout, View parentInfoLayout, View meClParent, View contentLayout,
      RecyclerView menuRecyclerView, View switchChildView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.studentInfoLayout = studentInfoLayout;
    this.parentInfoLayout = parentInfoLayout;
    this.meClParent = meClParent;
    this.contentLayout = contentLayout;
    this.menuRecyclerView = menuRecyclerView;
    this.switchChildView = switchChildView;
  }

  public abstract void setViewModel(@Nullable MeFragmentViewModel viewModel);
}
