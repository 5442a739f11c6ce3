/*
 * Binds each MoreActionItem to a row that shows its title and an icon loaded through Glide from
 * whatever source getIcon returns.
 */
package com.solrino.module_web.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.solrino.module_web.R;
import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;
import com.valrivel.lib_widget.recyclerview.BaseViewHolder;

import com.bumptech.glide.Glide;
import lib.share.core.bean.MoreActionItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MoreActionListAdapter extends BaseQuickAdapter<MoreActionItem, BaseViewHolder> {

    public MoreActionListAdapter(@Nullable List<MoreActionItem> data) {
        super(R.layout.web_item_more_action_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MoreActionItem item) {
        // The view with id icon must be an AppCompatImageView or the cast throws. Loading into a
        // recycled view replaces any earlier Glide request for that view, so a row does not show
        // the previous item's icon.
        Glide.with(context)
                .load(item.getIcon())
                .into((AppCompatImageView) holder.getView(R.id.icon));
        holder.setText(R.id.title, item.getTitle());
    }
}
