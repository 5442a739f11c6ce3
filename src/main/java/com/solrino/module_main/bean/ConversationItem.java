/*
 * Wraps one conversation-list entry that holds either an IM conversation or dynamic data, with
 * itemType telling the list which one to read.
 */
package com.solrino.module_main.bean;

import com.valrivel.lib_base.bean.DynamicDataBean;

import com.app.im.entity.ImConversation;
import shared.core.widget.entity.MultiItem;

public class ConversationItem implements MultiItem {

    /**
     * Type_Chat rows read imConversation and Type_Common rows read commonItemData; the other field
     * may stay null.
     */
    public static final int Type_Chat=1;
    public static final int Type_Common=2;


    /**
     * Starts at 0, so a new item shows no unread badge until a count is set.
     */
    public int unReadCount =0;
    /**
     * Defaults to 0, which matches neither constant, so setItemType must be called before the item
     * is bound.
     */
    public int itemType;
    public ImConversation imConversation;
    public DynamicDataBean.Data commonItemData;

    public DynamicDataBean.Data getCommonItemData() {
        return commonItemData;
    }

    public ImConversation getImConversation() {
        return imConversation;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setCommonItemData(DynamicDataBean.Data commonItemData) {
        this.commonItemData = commonItemData;
    }

    public void setImConversation(ImConversation imConversation) {
        this.imConversation = imConversation;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
