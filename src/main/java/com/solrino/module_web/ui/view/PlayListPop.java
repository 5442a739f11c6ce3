/*
 * Bottom popup that lists audio items through an AudioListAdapter created in onCreate. A row click
 * dismisses the popup, then reports the row's position to the listener. setPlayingItem marks the
 * item whose id matches as selected and all the others as not selected.
 */
package com.solrino.module_web.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.solrino.module_web.R;
import com.solrino.module_web.adapter.AudioListAdapter;

import java.util.Collections;
import java.util.List;

import lib.base.media.audio.AudioItem;

/**
 * 播放列表：每条音频一行，正在播放的一行高亮；点击一行交给监听（位置）并关闭
 */
public class PlayListPop extends BottomPopupView {
    private final List<AudioItem> items;
    private final OnItemClickListener listener;
    private AudioListAdapter adapter;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PlayListPop(Context context, List<AudioItem> items, OnItemClickListener listener) {
        super(context);
        // A null list becomes an empty one, so the adapter and setPlayingItem can iterate it.
        this.items = items == null ? Collections.emptyList() : items;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.web_pop_play_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView list = findViewById(R.id.web_play_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AudioListAdapter(items);
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            listener.onItemClick(position);
        });
        list.setAdapter(adapter);
    }

    /**
     * 高亮 id 的一行
     */
    public void setPlayingItem(String id) {
        for (AudioItem item : items) {
            // A null id matches no item, which clears every selection.
            item.setSelected(item.getId().equals(id));
        }
        // Before onCreate there is no adapter yet; the flags stay on the items and show once the
        // adapter is built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
