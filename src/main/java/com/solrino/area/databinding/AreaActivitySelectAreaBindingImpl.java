/*
 * Concrete binding for the area selection layout. mapBindings walks the inflated views into a
 * five-slot array: slot 0 is the root LinearLayout and slots 1–4 are the tagged views looked up
 * through sViewsWithIds. The constructor passes those slots to the base class. The layout has no
 * variables or observed fields, so dirtyFlags only records that a rebind is pending: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.solrino.area.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.area.R;

public class AreaActivitySelectAreaBindingImpl extends AreaActivitySelectAreaBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes = null;
    // Each value is the view's slot in the bindings array and must match the casts in the
    // constructor: province 1, city 2, country 3, list 4.
    sViewsWithIds.put(R.id.ctv_province, 1);
    sViewsWithIds.put(R.id.ctv_city, 2);
    sViewsWithIds.put(R.id.ctv_country, 3);
    sViewsWithIds.put(R.id.rvAreaList, 4);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the single bit this
   * binding uses.
   */
  public long dirtyFlags = -1L;

  public AreaActivitySelectAreaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the root slot plus the four ids registered in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public AreaActivitySelectAreaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes city, country, province, list, which is why the slots are passed
    // as 2, 3, 1, 4.
    super(bindingComponent, root, 0, (CheckedTextView) bindings[2], (CheckedTextView) bindings[3], (CheckedTextView) bindings[1], (RecyclerView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root so the binding can later be found from its view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are read and written under the instance lock because a rebind request and
    // hasPendingBindings may run at different times from different callers.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored; every id is reported as accepted.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so clearing the flags is all a rebind does, and
      // hasPendingBindings then returns false.
      this.dirtyFlags = 0;
    }
  }
}
