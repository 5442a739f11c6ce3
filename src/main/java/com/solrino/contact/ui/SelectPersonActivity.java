/*
 * Builds a two-level picker from ContactViewModel's organizations. Org rows expand into member
 * rows, and the row list is rebuilt by refresh after every change. Selected people live only in
 * the selected set. Member rows are recreated on each refresh and get their check state by
 * equality with set entries, and org-level checkbox taps add or remove every member. Confirm turns
 * the set, in the order the people were picked, into SelectResult entries returned with RESULT_OK.
 */
package com.solrino.contact.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.contact.R;
import com.solrino.contact.adapter.SelectAdapter;
import com.solrino.contact.bean.ContactUser;
import com.solrino.contact.bean.Organization;
import com.solrino.contact.bean.SelectItem;
import com.solrino.contact.databinding.ContactActivityOrglistBinding;
import com.solrino.contact.viewmodel.ContactViewModel;
import com.valrivel.lib_base.bean.SelectResult;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 选人页面（转发消息、通知接收人）：组织点开后勾选其中的人，或勾选组织选中全组；
 * 标题栏右侧确定后以 select_person_result（List&lt;SelectResult&gt;）返回。
 * 同一个人在几个组织里时只算一次（SelectItem 按账号相等）
 */
@Route(path = "/Contact/SelectPerson")
public class SelectPersonActivity extends BaseMvvmActivity<ContactActivityOrglistBinding, ContactViewModel> {
    public SelectAdapter adapter;
    /**
     * One row per organization. It keeps expansion and org check state, and is rebuilt whenever
     * the organizations LiveData emits, which resets both.
     */
    private final List<SelectItem> orgItems = new ArrayList<>();
    /**
     * Insertion order is the order of the returned result list.
     */
    private final Set<SelectItem> selected = new LinkedHashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.contact_activity_orglist;
    }

    @Override
    public ContactViewModel createViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ContactViewModel.class);
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.contact_select_title));
        binding.rlSearch.setVisibility(View.GONE);
        setRightIcon(R.drawable.contact_ic_confirm);
        setIgvRightClickListener(v -> confirm());
        adapter = new SelectAdapter();
        binding.rvOrg.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOrg.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            SelectItem item = adapter.getItem(position);
            // An org row toggles its member list; a member row toggles that person, with
            // checkState 1 meaning checked.
            if (item.getItemType() == SelectItem.Type_Org) {
                item.setExpanded(!item.isExpanded());
            } else {
                check(item, item.getCheckState() != 1);
            }
            refresh();
        });
        // Child clicks are treated as org rows: the value is cast to Organization. Checking adds
        // every member; unchecking removes every member from selected, including one also checked
        // through another organization.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            SelectItem org = adapter.getItem(position);
            boolean checked = org.getCheckState() != 1;
            org.setCheckState(checked ? 1 : 0);
            for (ContactUser user : viewModel.getUsers(((Organization) org.getValue()).getOrgId())) {
                // A new SelectItem is enough because selected matches by account, not by identity.
                check(new SelectItem<>(SelectItem.Type_Contact, user), checked);
            }
            refresh();
        });
        viewModel.getOrganizations().observe(this, organizations -> {
            orgItems.clear();
            for (Organization organization : organizations) {
                orgItems.add(new SelectItem<>(SelectItem.Type_Org, organization));
            }
            refresh();
        });
        viewModel.loadOrganizations();
    }

    private void check(SelectItem item, boolean checked) {
        if (checked) {
            selected.add(item);
        } else {
            selected.remove(item);
        }
    }

    /**
     * 组织行，点开的组织下跟着它的人；人的勾选来自 selected
     */
    private void refresh() {
        // Rows are rebuilt each time, so a member's checkbox always reflects selected rather than
        // stale row state.
        List<SelectItem> rows = new ArrayList<>();
        for (SelectItem org : orgItems) {
            rows.add(org);
            if (org.isExpanded()) {
                for (ContactUser user : viewModel.getUsers(((Organization) org.getValue()).getOrgId())) {
                    SelectItem<ContactUser> row = new SelectItem<>(SelectItem.Type_Contact, user);
                    row.setCheckState(selected.contains(row) ? 1 : 0);
                    rows.add(row);
                }
            }
        }
        adapter.setNewData(rows);
    }

    private void confirm() {
        // An empty selection still finishes with RESULT_OK and an empty list.
        ArrayList<SelectResult> result = new ArrayList<>();
        for (SelectItem item : selected) {
            ContactUser user = (ContactUser) item.getValue();
            result.add(new SelectResult(user.getUsername(), user.getRealName()));
        }
        setResult(RESULT_OK, new Intent().putExtra("select_person_result", result));
        finish();
    }
}
