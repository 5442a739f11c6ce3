/*
 * Multi-type adapter for choosing people. Each SelectItem picks its layout by item type, and both
 * layouts share the cbSelect and tvName ids that convert fills.
 */
package com.solrino.contact.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.solrino.contact.R;
import com.solrino.contact.bean.ContactUser;
import com.solrino.contact.bean.Organization;
import com.solrino.contact.bean.SelectItem;
import com.valrivel.lib_widget.recyclerview.BaseViewHolder;
import com.valrivel.lib_widget.recyclerview.adapter.BaseMultiItemQuickAdapter;

import java.util.ArrayList;

/**
 * 选人列表：组织行（点开/收起，勾选框选中全组）与其下的人员行（勾选）；checkState 1 为选中
 */
public class SelectAdapter extends BaseMultiItemQuickAdapter<SelectItem, BaseViewHolder> {

    public SelectAdapter() {
        super(new ArrayList<>());
        addItemType(SelectItem.Type_Org, R.layout.contact_item_select_org);
        addItemType(SelectItem.Type_Contact, R.layout.contact_item_select_user);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SelectItem item) {
        CheckBox check = helper.getView(R.id.cbSelect);
        // Any state other than 1 shows unchecked. The state is set on every bind because row views
        // are reused.
        check.setChecked(item.getCheckState() == 1);
        if (item.getItemType() == SelectItem.Type_Org) {
            // The value must be an Organization for Type_Org and a ContactUser otherwise, or the
            // cast throws.
            Organization org = (Organization) item.getValue();
            // Organization rows show the name plus the count, for example Sales（5）, and report
            // checkbox taps through the child click listener. User rows do not register that
            // listener.
            helper.setText(R.id.tvName, org.getOrgName() + "（" + org.getUserCount() + "）")
                    .addOnClickListener(R.id.cbSelect);
        } else {
            ContactUser user = (ContactUser) item.getValue();
            helper.setText(R.id.tvName, user.getRealName());
        }
    }
}
