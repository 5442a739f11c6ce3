/*
 * Adapter for the contact list. Each row shows a name, a type and a letter header that appears
 * only when the row's initial differs from the row above. Tapping a row opens the chat screen
 * through ARouter with the contact's account, formatted real name and phone.
 */
package com.solrino.contact.adapter;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.base.util.StringUtils;

import com.solrino.contact.R;
import com.solrino.contact.bean.ContactUser;
import com.valrivel.lib_widget.recyclerview.BaseViewHolder;
import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 联系人列表（按拼音排好序）：每个字母的第一个人上方显示该字母
 */
public class ContactAdapter extends BaseQuickAdapter<ContactUser, BaseViewHolder> {

    /**
     * 点一个人打开与他的单聊
     */
    public ContactAdapter() {
        super(R.layout.contact_item_user, new ArrayList<>());
        setOnItemClickListener((adapter, view, position) -> {
            ContactUser user = getItem(position);
            ARouter.getInstance().build("/Chat/ChatActivity").withString("contactAccount", user.getUsername())
                    .withString("contactRealName", StringUtils.formatRealName(user.getRealName()))
                    .withString("contactPhone", user.getPhone()).navigation();
        });
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContactUser item) {
        // Header rows are subtracted so that position indexes getData(). Position 0 or below
        // always shows its letter.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        // Example: initials A, B, B give headers on rows 0 and 1 and none on row 2.
        boolean first = position <= 0 || letterOf(getData().get(position - 1)) != letterOf(item);
        helper.setText(R.id.tvLetter, String.valueOf(letterOf(item)))
                .setVisible(R.id.tvLetter, first)
                .setText(R.id.tvName, item.getRealName())
                .setText(R.id.tvType, item.getUserTypeName() == null ? "" : item.getUserTypeName());
    }

    /**
     * 第一个该字母的人的位置，没有时为 -1
     */
    public int getPositionForLetter(char letter) {
        // Returns an index into the data, which does not count header rows.
        for (int i = 0; i < getData().size(); i++) {
            if (letterOf(getData().get(i)) == letter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 拼音首字母（大写），不是字母时为 #
     */
    public static char letterOf(ContactUser user) {
        String pinyin = user.getPinyin();
        // Example: pinyin zhang gives Z, while 3abc or an empty pinyin gives #.
        char c = pinyin == null || pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? c : '#';
    }
}
