/*
 * Concrete binding for a notification item. It keeps a four-bit dirty mask, and executeBindings
 * reads only the inputs whose bits are set before pushing values into the views. The notification
 * data fills the avatar, sender name and send time. The attachment helper drives the read-status
 * title, the document row and whether the photo list shows, and the adapter and the helper's image
 * list go together into the photo list. Setters store a value, set a bit and request a rebind, and
 * a tap on the title is routed back through onItemClick to the helper.
 */
package com.solrino.module_notify.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_notify.R;

import app.base.binding.BR;

public class NotifyItemNotifyBindingImpl extends NotifyItemNotifyBinding implements app.notify.listener.PositionClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have ids but no binding expressions get fixed slots 9 and 10 in the array that
   * mapBindings fills, after the bound views in slots 0 to 8.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_notify_item, 9);
    sViewsWithIds.put(R.id.tv_notify_content, 10);
  }
  // views
  @NonNull
  public final android.widget.ImageView mboundView5;
  @NonNull
  public final android.widget.RelativeLayout mboundView0;
  @NonNull
  public final android.widget.TextView mboundView6;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback18;

  public NotifyItemNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots in all: 0 to 8 for the views tagged by the layout, and 9 and 10 for the id-only
    // views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public NotifyItemNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The positional arguments must match the base constructor's parameter order; for example,
    // slot 9 is the constraint layout and slot 10 the expandable text view.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (com.valrivel.lib_widget.expandabletextview.ExpandableTextView) bindings[10]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[7]
      );
    // The two id-only views are left out of this list because they carry no binding tag to clear.
    this.avatar.setTag(null);
    this.attachmentLayout.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.nameText.setTag(null);
    this.photosList.setTag(null);
    this.sendTimeText.setTag(null);
    this.tvNotifyTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback18 = new app.notify.listener.PositionClickListener(this, 1);
    // invalidate target
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit, and masks 0xb, 0xa and 0xc all include it, so every branch
        // of executeBindings runs on the first pass.
        mDirtyFlags = 0x8L;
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
    // Maps the photosAdapter, presenter and data ids to their setters; unknown ids return false.
    if (BR.photosAdapter == variableId) {
      setPhotosAdapter((com.solrino.module_notify.adapter.NotifyListPhotosAdapter) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((app.notify.attachment.AttachmentHelper) variable);
    }
    else if (BR.data == variableId) {
      setData((com.solrino.module_notify.bean.NotifyBean.DataBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhotosAdapter(@Nullable com.solrino.module_notify.adapter.NotifyListPhotosAdapter PhotosAdapter) {
    this.mPhotosAdapter = PhotosAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.photosAdapter);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable app.notify.attachment.AttachmentHelper Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable com.solrino.module_notify.bean.NotifyBean.DataBean Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.data);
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
      // Takes a snapshot of the mask and clears it under the lock, so setters that race with this
      // pass leave their bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.solrino.module_notify.adapter.NotifyListPhotosAdapter photosAdapter = mPhotosAdapter;
    app.notify.attachment.AttachmentHelper presenter = mPresenter;
    com.solrino.module_notify.bean.NotifyBean.DataBean data = mData;
    java.lang.String dataSendAt = null;
    java.lang.String dataSenderRealname = null;
    java.lang.String presenterAttachmentName = null;
    java.lang.String dataSenderUsername = null;
    java.lang.String dataSenderAvatarUrl = null;
    java.lang.String presenterReadStatusText = null;
    java.util.List<com.solrino.module_notify.bean.AttachmentBean> presenterImageAttachments = null;
    boolean presenterHasImageAttachments = false;
    com.solrino.module_notify.bean.AttachmentBean presenterFindFirstDocumentAttachment = null;
    int presenterAttachmentIconRes = 0;
    boolean presenterHasDocumentAttachment = false;

    // 0xb = adapter, presenter or invalidation. The image list is read here too when only
    // the adapter changed, because setPhotos needs it.
    if ((dirtyFlags & 0xbL) != 0) {
        // 0xa means a new presenter or a full refresh. When only the adapter changed, these reads
        // are skipped and the views that use them are not touched below.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null presenter leaves every value at its default: null texts, icon 0 and both
            // visibility flags false, so the document row and the photo list are hidden.
            if (presenter != null) {
                // read presenter.readStatusText
                presenterReadStatusText = presenter.getReadStatusText();
                // read presenter.attachmentIconRes
                presenterAttachmentIconRes = presenter.getAttachmentIconRes();
                // read presenter.hasDocumentAttachment
                presenterHasDocumentAttachment = presenter.hasDocumentAttachment();
                // read presenter.hasImageAttachments
                presenterHasImageAttachments = presenter.hasImageAttachments();
                // read presenter.findFirstDocumentAttachment()
                presenterFindFirstDocumentAttachment = presenter.findFirstDocumentAttachment();
            }


            // The name stays null when there is no presenter or no document attachment, which
            // clears the label.
            if (presenterFindFirstDocumentAttachment != null) {
                // read presenter.findFirstDocumentAttachment().name
                presenterAttachmentName = presenterFindFirstDocumentAttachment.getName();
            }
        }
        if (presenter != null) {
            // read presenter.imageAttachments
            presenterImageAttachments = presenter.getImageAttachments();
        }
    }
    // 0xc means new data or a full refresh. Example: setData alone yields 0x4, so 0x4 & 0xb is
    // zero and the presenter branches are skipped while this one runs.
    if ((dirtyFlags & 0xcL) != 0) {



            // With null data the three strings stay null, and the avatar URL below is still
            // requested with a null username and size 50.
            if (data != null) {
                // read data.sendAt
                dataSendAt = data.getSend_at();
                // read data.senderRealname
                dataSenderRealname = data.getSender_realname();
                // read data.senderUsername
                dataSenderUsername = data.getSender_username();
            }
            // read com.valrivel.lib_base.constant.ImageUrlProvideConstant.getBaseAvaTarUrl(dataSenderUsername, 50)
            dataSenderAvatarUrl = com.valrivel.lib_base.constant.ImageUrlProvideConstant.getBaseAvaTarUrl(dataSenderUsername, 50);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // The sender real name is passed along with the avatar URL; with null data, the name and
        // time texts are cleared.
        app.base.common.binding.adapter.ViewBindingAdapters.loadImage(this.avatar, dataSenderAvatarUrl, null, true, 0, dataSenderRealname, 0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dataSenderRealname);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendTimeText, dataSendAt);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // These five updates share the 0xa gate with the reads above, so these views change only
        // when their values were recomputed.
        app.base.common.binding.adapter.ViewBindingAdapters.setVisible(this.attachmentLayout, presenterHasDocumentAttachment);
        app.base.common.binding.adapter.ViewBindingAdapters.setImageResource(this.mboundView5, presenterAttachmentIconRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, presenterAttachmentName);
        app.base.common.binding.adapter.ViewBindingAdapters.setVisible(this.photosList, presenterHasImageAttachments);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotifyTitle, presenterReadStatusText);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Runs on a new adapter, a new presenter or a full refresh; either argument can be null
        // here.
        app.common.photo.binding.PhotoBindingAdapters.setPhotos(this.photosList, photosAdapter, presenterImageAttachments);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The listener is installed only on a full-refresh pass; later passes without bit 0x8 keep
        // the same listener.
        this.tvNotifyTitle.setOnClickListener(mCallback18);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    app.notify.attachment.AttachmentHelper presenter = mPresenter;



    presenterJavaLangObjectNull = (presenter) != (null);
    // Without a presenter the tap does nothing. The helper is read at tap time, so a later
    // setPresenter takes effect without rebinding the listener.
    if (presenterJavaLangObjectNull) {


        presenter.openReceiverList();
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): photosAdapter
    flag 1 (0x2L): presenter
    flag 2 (0x4L): data
    flag 3 (0x8L): null
  flag mapping end*/
}
