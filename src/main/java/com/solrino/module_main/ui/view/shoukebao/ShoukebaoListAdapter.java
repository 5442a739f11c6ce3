/*
 * Adapter that turns each linked resource item into a banner page. onCreateHolder inflates the
 * item layout into an ItemViewHolder and onBindView fills its image and text views from one item.
 */
package com.solrino.module_main.ui.view.shoukebao;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.solrino.module_main.R;
import com.solrino.module_main.bean.Shoukebao;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

@Deprecated
public class ShoukebaoListAdapter extends BannerAdapter<Shoukebao.ResItemInfo, ItemViewHolder> {
    public ShoukebaoListAdapter(List<Shoukebao.ResItemInfo> datas) {
        super(datas);
    }

    @Override
    public void onBindView(ItemViewHolder holder, Shoukebao.ResItemInfo data, int position, int size) {
        // Both image views load the same getIconType value.
        Glide.with(holder.itemView)
                .load(data.getIconType())
                .into(holder.imageView);

        Glide.with(holder.itemView)
                .load(data.getIconType())
                .into(holder.iconView);

        holder.titleView.setText(data.getDestTitle());
        holder.descView.setText(data.getDestDesc());
        holder.typeView.setText(data.getIconTitle());
        // The view count is shown followed by the text "人已查看".
        holder.seeNumView.setText(data.getDownloadNum()+"人已查看");
        holder.dateView.setText(data.getUploadDate());
    }

    @Override
    public ItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(BannerUtils.getView(parent, R.layout.main_shoukebao_banner_item));
    }
}
