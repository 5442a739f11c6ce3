/*
 * Shows the permission guides page. The activity is registered under its router path and gets its
 * view model through ViewModelProvider. In initData it fills a vertical RecyclerView with the
 * guides that view model loads. The adapter receives that same view model instance, so rows can
 * call back into it.
 */
package com.solrino.module_me.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_me.R;
import com.solrino.module_me.adapter.PermissionAdapter;
import com.solrino.module_me.databinding.MeActivitySettingPermissionBinding;
import com.solrino.module_me.viewmodel.SettingPermissionViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

/**
 * 权限设置：应用用到的权限及用途（assets/permission.json），每项可去系统设置中修改
 */
@Route(path = "/Me/SettingPermissionActivity")
public class SettingPermissionActivity extends BaseMvvmActivity<MeActivitySettingPermissionBinding, SettingPermissionViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.me_activity_setting_permission;
    }

    @Override
    public SettingPermissionViewModel createViewModel() {
        return new ViewModelProvider(this).get(SettingPermissionViewModel.class);
    }

    @Override
    public void initData() {
        setStatusBarStyle(this);
        setTitleText(getString(R.string.me_account_permission));
        PermissionAdapter adapter = new PermissionAdapter(viewModel);
        binding.rvPermission.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPermission.setAdapter(adapter);
        // The layout manager and adapter are attached first; the guides, loaded with this activity
        // as context, are then handed over as the adapter's new data.
        adapter.setNewData(viewModel.loadPermissionGuides(this));
    }
}
