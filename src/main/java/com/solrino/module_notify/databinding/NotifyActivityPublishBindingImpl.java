package com.solrino.module_notify.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_notify.R;
import com.solrino.module_notify.adapter.NotifyChooseImageAdapter;
import com.solrino.module_notify.adapter.NotifyChooseReceiverAdapter;
import com.solrino.module_notify.viewmodel.PublishViewModel;
import com.valrivel.lib_widget.titlebar.TitleBar;

import app.base.binding.BR;
import app.common.photo.binding.PhotoBindingAdapters;
import app.lib.widget.titlebar.adapter.BindingAdapters;
import app.notify.listener.PositionClickListener;

/**
 * Binding for notify_activity_publish: content two-way bound to viewModel.contentText, the title
 * bar's left/right clicks (back, publish type 1), the template link and the two lists' adapters.
 */
public class NotifyActivityPublishBindingImpl extends NotifyActivityPublishBinding implements PositionClickListener.ClickCallback {
    @NonNull
    public final TextView mouldText;
    public final View.OnClickListener mCallback1 = new PositionClickListener(this, 1);
    public final View.OnClickListener mCallback2 = new PositionClickListener(this, 2);
    public final View.OnClickListener mCallback3 = new PositionClickListener(this, 3);
    /**
     * Flag bits: 0x1 contentText changed, 0x2 viewModel, 0x4 imageAdapter, 0x8 receiverAdapter,
     * 0x10 full rebind.
     */
    public long mDirtyFlags = -1L;

    public NotifyActivityPublishBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 10, null, null));
    }

    public NotifyActivityPublishBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
            , (EditText) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[8]
            , (TitleBar) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < 9; i++) {
            ((View) bindings[i]).setTag(null);
        }
        this.mouldText = (TextView) bindings[9];
        this.mouldText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PublishViewModel) variable);
        } else if (BR.imageAdapter == variableId) {
            setImageAdapter((NotifyChooseImageAdapter) variable);
        } else if (BR.receiverAdapter == variableId) {
            setReceiverAdapter((NotifyChooseReceiverAdapter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable PublishViewModel viewModel) {
        this.viewModel = viewModel;
        dirty(0x2L, BR.viewModel);
    }

    @Override
    public void setImageAdapter(@Nullable NotifyChooseImageAdapter imageAdapter) {
        this.imageAdapter = imageAdapter;
        dirty(0x4L, BR.imageAdapter);
    }

    @Override
    public void setReceiverAdapter(@Nullable NotifyChooseReceiverAdapter receiverAdapter) {
        this.receiverAdapter = receiverAdapter;
        dirty(0x8L, BR.receiverAdapter);
    }

    private void dirty(long flag, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublishViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x13L) != 0) {
            MutableLiveData<String> contentText = viewModel == null ? null : viewModel.getContentText();
            updateLiveDataRegistration(0, contentText);
            TextViewBindingAdapter.setText(this.editContent, contentText == null ? null : contentText.getValue());
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.editContent, Integer.parseInt(this.editContent.getResources().getString(R.string.notify_publish_content_max_length)));
            TextViewBindingAdapter.setTextWatcher(this.editContent, null, null, null, inverseListener);
            BindingAdapters.setLeftClickListener(this.titleBar, mCallback1);
            BindingAdapters.setRightClickListener(this.titleBar, mCallback2);
            this.mouldText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            PhotoBindingAdapters.setRecyclerAdapter(this.imageRecyclerView, imageAdapter, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            PhotoBindingAdapters.setRecyclerAdapter(this.receiverRecyclerView, receiverAdapter, null);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        PublishViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        if (position == 1) {
            viewModel.onBackClick();
        } else if (position == 2) {
            viewModel.publish(1);
        } else {
            viewModel.openNotifyMould();
        }
    }

    /** Copies each edit into viewModel.contentText. */
    public InverseBindingListener inverseListener = () -> {
        PublishViewModel viewModel = NotifyActivityPublishBindingImpl.this.viewModel;
        if (viewModel != null) {
            viewModel.getContentText().setValue(TextViewBindingAdapter.getTextString(editContent));
        }
    };
}
