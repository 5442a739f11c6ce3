package com.solrino.module_notify.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_notify.R;
import com.solrino.module_notify.viewmodel.NotifyViewModel;
import com.valrivel.lib_base.mvvm.viewmodel.BaseRefreshViewModel;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import app.lib.base.state.model.LoadState;
import app.base.common.binding.adapter.ViewBindingAdapters;
import app.lib.widget.titlebar.adapter.BindingAdapters;
import app.notify.VariableIds;
import app.notify.listener.PositionClickListener;

/**
 * Click callback for two PositionClickListener instances: id 1 for the title bar's left click and
 * id 2 for its right click.
 */
public class NotifyActivityNotifyBindingImpl extends NotifyActivityNotifyBinding implements PositionClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Only statusLayout and recyclerView are found by id. Slots 0 to 2 (root, title bar and
    // refresh layout) are found by the tags cleared below. The constructor casts must match these
    // slot numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_notify, 3);
    sViewsWithIds.put(R.id.rv_notify, 4);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  public NotifyActivityNotifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public NotifyActivityNotifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.valrivel.lib_widget.statuslayout.PageStatusLayout) bindings[3]
        , (com.valrivel.lib_widget.titlebar.TitleBar) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.refreshLayout.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    // The ids 1 and 2 are the positions switched on in onItemClick, so changing one means changing
    // its case.
    mCallback2 = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (VariableIds.viewModel == variableId) {
      setViewModel((NotifyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NotifyViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(VariableIds.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both states stay null when the view model is null, so the refresh layout is then bound with
    // two null states.
    LoadState viewModelRefreshState = null;
    LoadState viewModelLoadMoreState = null;
    // This assignment compiles only because NotifyViewModel is a BaseRefreshViewModel, which
    // supplies refreshState and loadMoreState.
    BaseRefreshViewModel viewModel = mViewModel;

    // Either flag triggers the read: a new view model (flag 0) or full invalidation (flag 1). This
    // binding registers no observers, since onFieldChange returns false and the local field count
    // is 0. It therefore rereads the states only when one of these flags is set.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            // read viewModel.refreshState
            viewModelRefreshState = viewModel.refreshState;
            // read viewModel.loadMoreState
            viewModelLoadMoreState = viewModel.loadMoreState;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdapters.bindRefreshState(this.refreshLayout, viewModelRefreshState, viewModelLoadMoreState);
    }
    // Both listeners are attached only on full invalidation, and they read mViewModel at click
    // time.
    if ((dirtyFlags & 0x2L) != 0) {
        BindingAdapters.setLeftClickListener(this.titleBar, mCallback1);
        BindingAdapters.setRightClickListener(this.titleBar, mCallback2);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int position, View v) {
      switch(position) {
          case 1: {
              BaseViewModel viewModel = mViewModel;
              boolean viewModelNotNull = viewModel != null;
              if (viewModelNotNull) {
                  viewModel.onBackClick();
              }
              break;
          }
          case 2: {
              NotifyViewModel viewModel = mViewModel;
              boolean viewModelNotNull = viewModel != null;
              if (viewModelNotNull) {
                  viewModel.openPublishActivity();
              }
              break;
          }
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
