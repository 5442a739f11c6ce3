/*
 * Item ViewHolder with a per-holder cache from view id to view and chainable setters for text,
 * colour, visibility and Glide images. Child click and long-click registration sends events to the
 * owning adapter's listeners, turning the holder's adapter position into a data index by
 * subtracting the header row. The adapter field must be set before a registered child is tapped;
 * BaseQuickAdapter assigns it when it creates a data holder.
 */
package com.valrivel.lib_widget.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;

/**
 * 列表项的 ViewHolder，按 id 缓存子 View
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Lookups are cached. A miss stores null, which get returns as null again, so a missing id is
     * searched for on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    public BaseQuickAdapter adapter;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a wrong type surfaces as a ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 点击该子 View 时通知 adapter 的 OnItemChildClickListener
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            BaseQuickAdapter.OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
            // Gives the index in the data list; adapter position 3 with a header gives 2. A
            // negative value means the header row or a holder without a position, such as -1 minus
            // 1, and is ignored.
            int position = getAdapterPosition() - adapter.getHeaderLayoutCount();
            if (listener != null && position >= 0) {
                listener.onItemChildClick(adapter, v, position);
            }
        });
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        Glide.with(view).load(url).into(view);
        return this;
    }

    /**
     * 长按该子 View 时通知 adapter 的 OnItemChildLongClickListener
     */
    public BaseViewHolder addOnLongClickListener(int viewId) {
        getView(viewId).setOnLongClickListener(v -> {
            BaseQuickAdapter.OnItemChildLongClickListener listener = adapter.getOnItemChildLongClickListener();
            int position = getAdapterPosition() - adapter.getHeaderLayoutCount();
            // Returns false, so the long press is not consumed, when no listener is set or the
            // position is negative.
            return listener != null && position >= 0 && listener.onItemChildLongClick(adapter, v, position);
        });
        return this;
    }
}
