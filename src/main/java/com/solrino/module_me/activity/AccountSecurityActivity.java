/*
 * Account and security screen. initData binds AccountSecurityViewModel to the layout, sets the
 * title and starts loadBindStatus. observeData shows the WeChat bind state as text and mirrors the
 * view model's loading event with the base activity's loading indicator. The other entries run
 * through data binding to the view model.
 */
package com.solrino.module_me.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_me.R;
import com.solrino.module_me.databinding.MeActivityAccountSecurityBinding;
import com.solrino.module_me.viewmodel.AccountSecurityViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

/**
 * 账号与安全：修改密码、绑定手机、微信绑定（显示绑定状态）、权限设置、注销账号
 */
@Route(path = "/Me/AccountSecurityActivity")
public class AccountSecurityActivity extends BaseMvvmActivity<MeActivityAccountSecurityBinding, AccountSecurityViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.me_activity_account_security;
    }

    @Override
    public AccountSecurityViewModel createViewModel() {
        // Scoped to this activity.
        return new ViewModelProvider(this).get(AccountSecurityViewModel.class);
    }

    @Override
    public void initData() {
        binding.setViewModel(viewModel);
        setStatusBarStyle(this);
        setTitleText(getString(R.string.me_setting_account_security));
        // The result is not read here; it arrives through getBindStatus, which observeData
        // watches.
        viewModel.loadBindStatus();
    }

    /**
     * Status 1 shows bound text and 0 shows unbound text.
     */
    @Override
    public void observeData() {
        // -1 (status unknown) shows nothing
        viewModel.getBindStatus().observe(this, status -> binding.tvMeSettingAccountSecurityBin.setText(
                status == 1 ? getString(R.string.me_account_wechat_bound)
                        : status == 0 ? getString(R.string.me_account_wechat_unbound) : ""));
        viewModel.getUiChange().getShowLoadingEvent().observe(this, loading -> {
            // true shows the indicator with an empty message, and false hides it.
            if (loading) {
                showLoading("");
            } else {
                hideLoading();
            }
        });
    }
}
