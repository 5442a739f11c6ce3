/*
 * Binds chat messages to a right or left row layout by item type, and switches each row between
 * text, voice duration and picture content according to msgType.
 */
package com.solrino.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.solrino.chat.R;
import com.solrino.chat.bean.ChatMsgItem;
import com.valrivel.lib_base.constant.ImageUrlProvideConstant;
import com.valrivel.lib_widget.recyclerview.BaseViewHolder;
import com.valrivel.lib_widget.recyclerview.adapter.BaseMultiItemQuickAdapter;

import java.io.File;
import java.util.List;

/**
 * 聊天记录：自己的消息在右，对方的在左。气泡 tvText 的点击（看图、放语音）、长按（转发）
 * 与发送失败标记 igvSendState 的点击（重发）交给子 View 监听
 */
public class ChatDetailAdapter extends BaseMultiItemQuickAdapter<ChatMsgItem, BaseViewHolder> {

    public ChatDetailAdapter(List<ChatMsgItem> data) {
        super(data);
        // Item type 1 uses the right layout and type 2 the left one; the type comes from the item.
        addItemType(1, R.layout.chat_item_right);
        addItemType(2, R.layout.chat_item_left);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ChatMsgItem item) {
        boolean picture = item.msgType == 20 || item.msgType == 21;
        boolean voice = item.msgType == 30 || item.msgType == 31;
        // Every visibility is set on each bind, because recycled rows keep the previous message's
        // state.
        holder.setVisible(R.id.igvPlayIcon, voice);
        holder.setVisible(R.id.igvPic, picture);
        holder.setVisible(R.id.tvContent, !picture);
        // Voice rows show whole seconds, so an audioDuration of 4500 gives 4".
        holder.setText(R.id.tvContent, voice ? item.audioDuration / 1000 + "\"" : item.text);
        if (picture) {
            ImageView pic = holder.getView(R.id.igvPic);
            // An existing local file is loaded directly; otherwise picPath is treated as remote
            // and appended to the image base URL.
            Object source = new File(item.picPath).isFile() ? new File(item.picPath)
                    : ImageUrlProvideConstant.getBaseImageUrl() + item.picPath;
            Glide.with(pic.getContext()).load(source).into(pic);
        }
        holder.getView(R.id.igvSendState).setVisibility(item.sendState == -1 ? View.VISIBLE : View.GONE);
        holder.addOnClickListener(R.id.tvText).addOnClickListener(R.id.igvSendState).addOnLongClickListener(R.id.tvText);
    }
}
