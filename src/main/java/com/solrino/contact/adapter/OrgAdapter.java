/*
 * Shows organisation rows, each with its name and member count.
 */
package com.solrino.contact.adapter;

import androidx.annotation.NonNull;

import com.solrino.contact.R;
import com.solrino.contact.bean.Organization;
import com.valrivel.lib_widget.recyclerview.BaseViewHolder;
import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 组织列表：组织名与人数
 */
public class OrgAdapter extends BaseQuickAdapter<Organization, BaseViewHolder> {

    public OrgAdapter() {
        super(R.layout.contact_item_org, new ArrayList<>());
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Organization item) {
        // The count is followed by 人, so 12 becomes 12人.
        helper.setText(R.id.tvOrgName, item.getOrgName())
                .setText(R.id.tvOrgCount, item.getUserCount() + "人");
    }
}
