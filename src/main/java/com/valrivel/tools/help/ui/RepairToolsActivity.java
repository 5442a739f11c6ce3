/*
 * Screen for the repair tools, registered under an ARouter path. It supplies the layout and an
 * activity-scoped RepairToolsViewModel to the base MVVM activity and binds that ViewModel into the
 * layout.
 */
package com.valrivel.tools.help.ui;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;
import com.valrivel.tools.help.R;
import com.valrivel.tools.help.databinding.HelpActivityRepairToolsBinding;
import com.valrivel.tools.help.viewmodel.RepairToolsViewModel;

/**
 * 修复工具，由设置页与调试浏览器打开
 */
@Route(path = "/Help/RepairToolsActivity")
public class RepairToolsActivity extends BaseMvvmActivity<HelpActivityRepairToolsBinding, RepairToolsViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.help_activity_repair_tools;
    }

    @Override
    public RepairToolsViewModel createViewModel() {
        // Scoped to this activity, so the cache size and kernel switch state persist across
        // configuration changes.
        return new ViewModelProvider(this).get(RepairToolsViewModel.class);
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
    }
}
