/*
 * Declares the typed view handle for the notify_activity_publish layout. It has final references
 * to an edit field, an image view, three linear layouts, two recycler views and the title bar,
 * plus three bindable variables: a view model, an image adapter and a receiver adapter. A concrete
 * subclass supplies the setters and the view updates, while this class stores the views and
 * exposes getters. The inflate and bind helpers end in ViewDataBinding.inflateInternal or bind
 * with the layout id, and fall back to DataBindingUtil's default component.
 */
package com.solrino.module_notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_notify.R;
import com.solrino.module_notify.adapter.NotifyChooseImageAdapter;
import com.solrino.module_notify.adapter.NotifyChooseReceiverAdapter;
import com.solrino.module_notify.viewmodel.PublishViewModel;
import com.valrivel.lib_widget.titlebar.TitleBar;

public abstract class NotifyActivityPublishBinding extends ViewDataBinding {

    @NonNull
    public final EditText editContent;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout receiverLayout;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final RecyclerView imageRecyclerView;

    @NonNull
    public final RecyclerView receiverRecyclerView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * This field and the two adapter fields stay null until their subclass setters run; each
     * getter returns the last value set.
     */
    @Bindable
    public PublishViewModel viewModel;

    @Bindable
    public NotifyChooseImageAdapter imageAdapter;

    @Bindable
    public NotifyChooseReceiverAdapter receiverAdapter;

    /**
     * The views arrive in the order the subclass takes them from its bindings array. Several share
     * a type (three LinearLayouts, two RecyclerViews), so a swapped argument would compile and
     * quietly bind the wrong view.
     */
    public NotifyActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           EditText editContent,
                                           ImageView imageView,
                                           LinearLayout contentLayout,
                                           LinearLayout receiverLayout,
                                           LinearLayout imageLayout,
                                           RecyclerView imageRecyclerView,
                                           RecyclerView receiverRecyclerView,
                                           TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContent = editContent;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.receiverLayout = receiverLayout;
        this.imageLayout = imageLayout;
        this.imageRecyclerView = imageRecyclerView;
        this.receiverRecyclerView = receiverRecyclerView;
        this.titleBar = titleBar;
    }

    /**
     * Abstract setters let the subclass record its own dirty bits and request a rebind; the views
     * change on the next binding pass, not in the call.
     */
    public abstract void setViewModel(@Nullable PublishViewModel viewModel);

    public abstract void setImageAdapter(@Nullable NotifyChooseImageAdapter imageAdapter);

    public abstract void setReceiverAdapter(@Nullable NotifyChooseReceiverAdapter receiverAdapter);

    @Nullable
    public PublishViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public NotifyChooseImageAdapter getImageAdapter() {
        return imageAdapter;
    }

    @Nullable
    public NotifyChooseReceiverAdapter getReceiverAdapter() {
        return receiverAdapter;
    }

    @NonNull
    public static NotifyActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotifyActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated view,
        // as with LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotifyActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take the binding component as a plain Object; the other helpers
        // pass the default component through them.
        return ViewDataBinding.<NotifyActivityPublishBinding>inflateInternal(inflater,
                R.layout.notify_activity_publish, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NotifyActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<NotifyActivityPublishBinding>inflateInternal(inflater,
                R.layout.notify_activity_publish, null, false, component);
    }

    /**
     * Meant for a view already inflated from notify_activity_publish; nothing new is inflated.
     */
    public static NotifyActivityPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotifyActivityPublishBinding bind(@NonNull View view, @Nullable Object component) {
        return (NotifyActivityPublishBinding)bind(component, view, R.layout.notify_activity_publish);
    }
}
