/*
 * Declares the teacher "Me" page binding: it holds the menu RecyclerView, passed in by the
 * generated subclass, and a bindable MeFragmentViewModel set through the abstract setter. The
 * subclass binds only header texts and clicks and sets nothing on the menu list.
 */
package com.solrino.module_me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_me.viewmodel.MeFragmentViewModel;

/**
 * Binding for R.layout.me_fragment_me, the teacher's "Me" page: header and menu list.
 */
public abstract class MeFragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuRecyclerView;

  @Bindable
  public MeFragmentViewModel mViewModel;

  public MeFragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuRecyclerView = menuRecyclerView;
  }

  public abstract void setViewModel(@Nullable MeFragmentViewModel viewModel);
}
