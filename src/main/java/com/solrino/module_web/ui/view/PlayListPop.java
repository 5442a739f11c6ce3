package com.solrino.module_web.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.solrino.module_web.R;

import java.util.Collections;
import java.util.List;

import lib.base.media.audio.AudioItem;

/**
 * 播放列表：每条音频一行，正在播放的一行高亮；点击一行交给监听（位置）并关闭
 */
public class PlayListPop extends BottomPopupView {
    private final List<AudioItem> items;
    private final OnItemClickListener listener;
    private LinearLayout list;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PlayListPop(Context context, List<AudioItem> items, OnItemClickListener listener) {
        super(context);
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
        list = findViewById(R.id.web_play_list);
        for (int i = 0; i < items.size(); i++) {
            int position = i;
            TextView row = new TextView(getContext());
            row.setText(items.get(i).getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(40, 30, 40, 30);
            row.setOnClickListener(v -> {
                dismiss();
                listener.onItemClick(position);
            });
            list.addView(row);
        }
    }

    /**
     * 高亮 id 的一行
     */
    public void setPlayingItem(String id) {
        for (int i = 0; list != null && i < items.size(); i++) {
            boolean playing = items.get(i).getIndex().equals(id);
            ((TextView) list.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    playing ? R.color.color_main_blue : R.color.color_text_black));
        }
    }
}
