/*
 * Shows the current user's organizations from ContactViewModel. Tapping one opens ContactActivity
 * with its orgId and orgName, and the search bar opens SearchActivity. The list fills when
 * loadOrganizations delivers the cached or freshly fetched organizations.
 */
package com.solrino.contact.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solrino.contact.R;
import com.solrino.contact.adapter.OrgAdapter;
import com.solrino.contact.bean.Organization;
import com.solrino.contact.databinding.ContactActivityOrglistBinding;
import com.solrino.contact.viewmodel.ContactViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

/**
 * 通讯录首页：当前用户的组织（学校教师、班级），点开看组织的人；搜索框进入搜索页
 */
@Route(path = "/Contact/OrgListActivity")
public class OrgListActivity extends BaseMvvmActivity<ContactActivityOrglistBinding, ContactViewModel> {
    public OrgAdapter adapter;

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
        setTitleText(getString(R.string.contact_title));
        adapter = new OrgAdapter();
        binding.rvOrg.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOrg.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Organization org = adapter.getItem(position);
            // Both extras are needed: ContactActivity uses orgId to pick the members and orgName
            // as its title.
            ARouter.getInstance().build("/Contact/ContactActivity")
                    .withString("orgId", org.getOrgId()).withString("orgName", org.getOrgName()).navigation();
        });
        binding.rlSearch.setOnClickListener(v -> ARouter.getInstance().build("/Contact/SearchActivity").navigation());
        // The observer is attached before the load starts. Each later emission replaces the whole
        // list.
        viewModel.getOrganizations().observe(this, organizations -> adapter.setNewData(organizations));
        viewModel.loadOrganizations();
    }
}
