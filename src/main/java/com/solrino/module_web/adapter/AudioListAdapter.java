/*
 * Binds each AudioItem to a row of the audio play list, showing its title in the main blue colour
 * when the item is selected and in black otherwise.
 */
package com.solrino.module_web.adapter;

import com.solrino.module_web.R;
import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;
import com.valrivel.lib_widget.recyclerview.BaseViewHolder;

import lib.base.media.audio.AudioItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AudioListAdapter extends BaseQuickAdapter<AudioItem, BaseViewHolder> {

    public AudioListAdapter(@Nullable List<AudioItem> data) {
        super(R.layout.web_item_audio_play_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, AudioItem item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        // The colour is set on every bind so that a recycled row does not keep another item's
        // highlight; moving the selection needs isSelected updated and the row rebound.
        holder.setTextColor(R.id.tvTitle, item.isSelected() ? context.getResources().getColor(R.color.color_main_blue) : context.getResources().getColor(R.color.color_text_black));
    }
}
