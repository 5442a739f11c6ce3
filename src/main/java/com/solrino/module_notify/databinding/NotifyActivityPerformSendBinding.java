/*
 * Declares the typed view handle for the notify_activity_perform_send layout. It holds final
 * references to eight child views and two bindable variables, a view model and a receiver adapter,
 * and leaves their setters to a subclass. The static inflate and bind helpers all end in
 * ViewDataBinding.inflateInternal or bind with that layout id, and use DataBindingUtil's default
 * component when none is passed.
 */
package com.solrino.module_notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_notify.R;
import com.solrino.module_notify.adapter.NotifyChooseReceiverAdapter;
import com.solrino.module_notify.viewmodel.PublishViewModel;

public abstract class NotifyActivityPerformSendBinding extends ViewDataBinding {

    @NonNull
    public final EditText editContent;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final ImageView selectReceiverImage;

    @NonNull
    public final RelativeLayout imageLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleHint;

    @NonNull
    public final View centerView;

    /**
     * Written only through the subclass's setViewModel, and null until then; the getter returns
     * whatever was last set.
     */
    @Bindable
    public PublishViewModel viewModel;

    @Bindable
    public NotifyChooseReceiverAdapter receiverAdapter;

    /**
     * _localFieldCount tells the superclass how many observable slots to reserve. The views arrive
     * from the subclass in a fixed order and are stored as given, so a swapped argument of the
     * same type would still compile and bind the wrong view to a field.
     */
    public NotifyActivityPerformSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               EditText editContent,
                                               Button negativeButton,
                                               Button positiveButton,
                                               ImageView selectReceiverImage,
                                               RelativeLayout imageLayout,
                                               RecyclerView recyclerView,
                                               TextView titleHint,
                                               View centerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContent = editContent;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.selectReceiverImage = selectReceiverImage;
        this.imageLayout = imageLayout;
        this.recyclerView = recyclerView;
        this.titleHint = titleHint;
        this.centerView = centerView;
    }

    /**
     * Abstract so the concrete binding can mark its own dirty bits and request a rebind; the views
     * change on the next binding pass, not during this call.
     */
    public abstract void setViewModel(@Nullable PublishViewModel viewModel);

    public abstract void setReceiverAdapter(@Nullable NotifyChooseReceiverAdapter receiverAdapter);

    @Nullable
    public PublishViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public NotifyChooseReceiverAdapter getReceiverAdapter() {
        return receiverAdapter;
    }

    @NonNull
    public static NotifyActivityPerformSendBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the view is inflated with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotifyActivityPerformSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters, as with LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotifyActivityPerformSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NotifyActivityPerformSendBinding>inflateInternal(inflater,
                R.layout.notify_activity_perform_send, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NotifyActivityPerformSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<NotifyActivityPerformSendBinding>inflateInternal(inflater,
                R.layout.notify_activity_perform_send, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from notify_activity_perform_send instead of
     * inflating a new one.
     */
    public static NotifyActivityPerformSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotifyActivityPerformSendBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (NotifyActivityPerformSendBinding)bind(component, view, R.layout.notify_activity_perform_send);
    }
}
