/*
 * Shows a list of MoreActionItem entries as rows with a title and a Glide-loaded icon, and passes
 * the item of a tapped row to the OnActionClickListener given to the constructor. There is one
 * view type, so every holder is an ActionViewHolder built from the same layout and filled by
 * position.
 */
package com.brabedor.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.brabedor.player.R;

import com.bumptech.glide.Glide;
import lib.player.common.model.MoreActionItem;

import java.util.List;

/**
 * 扩展
 */
public class MoreActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<MoreActionItem> items;
    /**
     * May be null, in which case taps on rows are ignored.
     */
    public OnActionClickListener listener;

    public MoreActionAdapter(Context context, List<MoreActionItem> items, OnActionClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never indexes into it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Final so the click listener below captures the item of this binding; a recycled row gets
        // a fresh listener on its next bind.
        final MoreActionItem item = items.get(i);
        if (viewHolder instanceof ActionViewHolder) {

            ((ActionViewHolder) viewHolder).title.setText(item.getTitle());
            // 加载图标
            Glide.with(context).load(item.getIcon()).into(((ActionViewHolder) viewHolder).icon);

            ((ActionViewHolder) viewHolder).itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onActionClick(item);
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so layout parameters on the root of the item layout are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.more_action_item, null);
        return new ActionViewHolder(view);
    }

    /**
     * Looks up the icon, the title and the clickable row once per inflated view, so binding does
     * not search the view tree again.
     */
    public class ActionViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView icon;
        public TextView title;
        public LinearLayout itemLayout;

        public ActionViewHolder(@NonNull View itemView) {

            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            itemLayout = itemView.findViewById(R.id.llItem);
        }
    }

    public interface OnActionClickListener {
        void onActionClick(MoreActionItem action);
    }
}
