/*
 * Binds a conversation list whose rows are either a chat conversation or a fixed entry built from
 * dynamic data. The constructor pairs each item type with a layout. convert fills the row
 * according to the holder's view type, then sets the unread badge the same way for both kinds.
 */
package com.solrino.module_main.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrino.module_main.R;
import com.solrino.module_main.bean.ConversationItem;
import com.valrivel.lib_base.bean.DynamicDataBean;
import com.valrivel.lib_widget.recyclerview.BaseViewHolder;
import com.valrivel.lib_widget.recyclerview.adapter.BaseMultiItemQuickAdapter;

import com.app.im.entity.ImConversation;
import com.common.base.image.ImageLoader;
import com.common.base.util.StringUtils;

import app.navigation.WebNavigator;

import java.text.SimpleDateFormat;
import java.util.List;

public class IMConversationAdapter extends BaseMultiItemQuickAdapter<ConversationItem, BaseViewHolder> {

    /**
     * The pattern gives month-day and 24-hour time with no year, e.g. 5 March at 14:07 prints as
     * 03-05 14:07.
     */
    public SimpleDateFormat dateFormat=new SimpleDateFormat("MM-dd HH:mm");

    public IMConversationAdapter(@Nullable List<ConversationItem> data) {
        super(data);
        addItemType(ConversationItem.Type_Common, R.layout.main_item_list_conversation_stable);
        addItemType(ConversationItem.Type_Chat, R.layout.main_item_list_conversation);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ConversationItem item) {

        int itemViewType = holder.getItemViewType();
        // Chat rows read imConversation without a null check, so an item with Type_Chat needs one
        // set.
        if (itemViewType==ConversationItem.Type_Chat){
            ImConversation imConversation = item.getImConversation();
            holder.setText(R.id.tvSenderName,StringUtils.formatRealName(imConversation.getName()));
            holder.setText(R.id.tvLastMsg,imConversation.getLastMsg());
            holder.setText(R.id.tvTime,dateFormat.format(imConversation.getTime()));

            // The send-state view shows only when the state equals -1; any other value hides it.
            holder.setVisible(R.id.tvSendState,item.getImConversation().getSendState()==-1);

            ImageLoader.load(holder.itemView.getContext(),imConversation.getContactAccount(),imConversation.getHeadUrl(),holder.getView(R.id.igvHead));

        }else if (itemViewType==ConversationItem.Type_Common){

            DynamicDataBean.Data commonItemData = item.getCommonItemData();

            // When the data is null, none of the icon, title or tip views are set.
            if (commonItemData!=null){
                holder.setImageUrl(R.id.igvIcon, WebNavigator.getInstance().resolveUrl(commonItemData.getIcon()));
                holder.setText(R.id.tvTitle,commonItemData.getTitle());
                holder.setText(R.id.tvTip,commonItemData.getDesc());
            }
        }

       // Visibility is set both ways on every bind so a reused row keeps no stale count; 3 shows
       // "3", while 0 or less hides the badge.
       int unreadCount = item.getUnReadCount();
       if (unreadCount>0){
           holder.setVisible(R.id.tvNum,true);
           holder.setText(R.id.tvNum,String.valueOf(unreadCount));
       }else {
           holder.setVisible(R.id.tvNum,false);
       }

    }
}
