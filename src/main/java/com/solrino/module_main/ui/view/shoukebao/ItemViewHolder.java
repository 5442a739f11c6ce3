/*
 * Holds the views of one banner item, found by id once in the constructor so each bind reuses them
 * instead of searching the item again.
 */
package com.solrino.module_main.ui.view.shoukebao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_main.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public ImageView imageView;
        public TextView titleView;
        public TextView descView;
        public TextView typeView;
        public TextView seeNumView;
        public TextView dateView;

        /**
         * findViewById returns null for any id the inflated layout lacks, so each field is only as
         * valid as the layout passed in.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.igvIcon);
            imageView = itemView.findViewById(R.id.imageView);
            titleView = itemView.findViewById(R.id.tvTitle);
            descView = itemView.findViewById(R.id.tvDesc);
            typeView = itemView.findViewById(R.id.tvType);
            seeNumView = itemView.findViewById(R.id.tvSeeNum);
            dateView = itemView.findViewById(R.id.tvDate);
        }
    }
