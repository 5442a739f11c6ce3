package com.solrino.module_web.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.solrino.module_web.R;
import com.valrivel.lib_base.adapter.BaseQuickAdapter;
import com.valrivel.lib_base.adapter.BaseViewHolder;

import d.e.a.c_2;
import d.web.menu.bean.MoreActionItem;

import java.util.List;

import m.d.a.d_2;
import m.d.a.e_2;

/**
 * Shows each action's icon and title from web_item_more_action_list.
 */
public class MoreActionListAdapter extends BaseQuickAdapter<MoreActionItem, BaseViewHolder> {

    public MoreActionListAdapter(@e_2 List<MoreActionItem> data) {
        super(R.layout.web_item_more_action_list, data);
    }

    @Override
    public void bindItem(@d_2 BaseViewHolder holder, MoreActionItem item) {
        // The view with id icon must be an AppCompatImageView, or this cast fails. The icon is
        // loaded again on every bind, so recycled rows get the current item's icon.
        c_2.D(context)
                .q(item.getIcon())
                .j1((AppCompatImageView) holder.getView(R.id.icon));
        holder.setText(R.id.title, item.getTitle());
    }
}
