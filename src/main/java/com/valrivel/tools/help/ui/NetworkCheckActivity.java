/*
 * Screen for the network check, reached through its ARouter path from the repair tools screen. It
 * supplies the layout and an activity-scoped NetworkCheckViewModel to the base MVVM activity, then
 * binds that ViewModel into the layout.
 */
package com.valrivel.tools.help.ui;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;
import com.valrivel.tools.help.R;
import com.valrivel.tools.help.databinding.HelpActivityNetworkCheckBinding;
import com.valrivel.tools.help.viewmodel.NetworkCheckViewModel;

/**
 * 网络检测，由修复工具打开
 */
@Route(path = "/Help/NetworkCheckActivity")
public class NetworkCheckActivity extends BaseMvvmActivity<HelpActivityNetworkCheckBinding, NetworkCheckViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.help_activity_network_check;
    }

    @Override
    public NetworkCheckViewModel createViewModel() {
        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes, so running checks and their result text survive rotation.
        return new ViewModelProvider(this).get(NetworkCheckViewModel.class);
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
    }
}
