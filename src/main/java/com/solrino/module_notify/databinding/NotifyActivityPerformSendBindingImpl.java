/*
 * Ties the perform-send screen to a PublishViewModel. The note text in the EditText is two-way
 * bound to the view model's contentText LiveData, the title bar's left and right clicks call
 * onBackClick and publish(10), and the RecyclerView gets the receiver adapter. Setters and
 * LiveData changes only set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits under the lock and updates only the views each bit affects. Bit 0x1 is the
 * contentText value, 0x2 the view model, 0x4 the receiver adapter, and 0x8 the one-time setup of
 * static attributes and listeners.
 */
package com.solrino.module_notify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.binding.BR;
import app.notify.listener.PositionClickListener;
import com.solrino.module_notify.R;
import com.solrino.module_notify.adapter.NotifyChooseReceiverAdapter;
import com.solrino.module_notify.viewmodel.PublishViewModel;
import com.valrivel.lib_widget.titlebar.TitleBar;

import app.common.photo.binding.PhotoBindingAdapters;
import app.lib.widget.titlebar.adapter.BindingAdapters;

public class NotifyActivityPerformSendBindingImpl extends NotifyActivityPerformSendBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps views that have no bound expression to slots 4 to 9 of the bindings array; slots 0 to 3
     * hold the root, title bar, edit text and recycler view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title_hint, 4);
        sViewsWithIds.put(R.id.rl_img, 5);
        sViewsWithIds.put(R.id.img_btn_positive, 6);
        sViewsWithIds.put(R.id.view_center, 7);
        sViewsWithIds.put(R.id.img_btn_negative, 8);
        sViewsWithIds.put(R.id.iv_notify_publish_select_receiver, 9);
    }

    /**
     * Starting at -1, with every bit set, makes hasPendingBindings report true even before the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener mPositiveListener;

    @Nullable
    public final View.OnClickListener mNegativeListener;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TitleBar titleBar;

    public NotifyActivityPerformSendBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 10 is the size of the bindings array, one slot per mapped view.
        this(component, view, 
            ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    public NotifyActivityPerformSendBindingImpl(DataBindingComponent component, View root,
            Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which is used for
        // viewModel.contentText.
        super(component, root, 1
            , (EditText) bindings[2]
            , (Button) bindings[8]
            , (Button) bindings[6]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[7]
            );
        // Clears the binding markers the layout leaves on views with expressions; setRootTag then
        // tags the root so the view can be mapped back to this binding.
        this.editContent.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mPositiveListener = new PositionClickListener(this, 2);
        mNegativeListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x8 is in both the 0xb and 0xc masks, every
                // block of executeBindings still runs; for example 0x8 & 0xb = 0x8, which is
                // nonzero.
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

    private boolean onDataChanged(MutableLiveData<String> LiveData, int fieldId) {
        // A LiveData change arrives under BR._all and marks the text dirty. Any other
        // field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other local field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a variable of the wrong type fails
        // with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PublishViewModel) variable);
        }
        else if (BR.receiverAdapter == variableId) {
            setReceiverAdapter((NotifyChooseReceiverAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PublishViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding's own viewModel property.
        // requestRebind schedules executeBindings rather than running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setReceiverAdapter(@Nullable NotifyChooseReceiverAdapter ReceiverAdapter) {
        this.receiverAdapter = ReceiverAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.receiverAdapter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views
            // update sets a fresh bit and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublishViewModel viewModel = this.viewModel;
        NotifyChooseReceiverAdapter receiverAdapter = this.receiverAdapter;
        java.lang.String contentTextGetValue = null;
        MutableLiveData<String> contentText = null;

        // 0xb covers the contentText value (0x1), the view model (0x2) and full setup (0x8), the
        // three cases in which the text must be read again.
        if ((dirtyFlags & 0xbL) != 0) {


            if (viewModel != null) {
                // read viewModel.contentText
                contentText = viewModel.getContentText();
            }
            // Moves the observation in slot 0 to the current LiveData and drops the old one; a
            // null clears the slot. LiveData only delivers changes once a lifecycle owner is set
            // on the binding.
            updateLiveDataRegistration(0, contentText);


            if (contentText != null) {
                // read viewModel.contentText.getValue()
                contentTextGetValue = contentText.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // parseInt throws NumberFormatException if the string resource is not a plain decimal
            // integer. The limit is applied only during full setup.
            TextViewBindingAdapter.setMaxLength(this.editContent, Integer.parseInt(this.editContent.getResources().getString(R.string.notify_publish_content_max_length)));
            // Installs a watcher whose only callback is inverseListener, so every edit is written
            // back to contentText.
            TextViewBindingAdapter.setTextWatcher(this.editContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
            // The left click goes to mNegativeListener (id 1, back) and the right click to
            // mPositiveListener (id 2, publish).
            BindingAdapters.setLeftClickListener(this.titleBar, mNegativeListener);
            BindingAdapters.setRightClickListener(this.titleBar, mPositiveListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the echo of an edit coming back from inverseListener does not reset the field.
            TextViewBindingAdapter.setText(this.editContent, contentTextGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc matches a receiver adapter change (0x4) or full setup (0x8); a null adapter is
            // passed on as is.
            PhotoBindingAdapters.setRecyclerAdapter(this.recyclerView, receiverAdapter, null);
        }
    }
    @Override
    public final void onItemClick(int vhPosition, View v) {
        // Both cases do nothing while no view model is set.
        switch(vhPosition) {
            case 1: {
                PublishViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClick();
                }
                break;
            }
            case 2: {
                PublishViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from the right title bar click.
                    viewModel.publish(10);
                }
                break;
            }
        }
    }
    /**
     * Takes the current text from editContent and sets it on viewModel.contentText. The LiveData
     * observer in slot 0 then marks 0x1 dirty, which closes the loop back to executeBindings. If
     * the view model or its LiveData is null, the edit is dropped. setValue must run on the main
     * thread, which is where text watcher callbacks arrive.
     */
    public InverseBindingListener inverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contentText


            String contentTextGetValue = TextViewBindingAdapter.getTextString(editContent);
            PublishViewModel viewModel = NotifyActivityPerformSendBindingImpl.this.viewModel;
            // viewModel.contentText != null
            boolean viewModelContentTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.contentText
            MutableLiveData<String> viewModelContentText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContentText = viewModel.getContentText();

                viewModelContentTextJavaLangObjectNull = (viewModelContentText) != (null);
                if (viewModelContentTextJavaLangObjectNull) {




                    viewModelContentText.setValue(((String) (contentTextGetValue)));
                }
            }
        }
    };
}
