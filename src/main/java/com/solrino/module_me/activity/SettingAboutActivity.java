/*
 * About screen, mostly driven by data binding to SettingAboutViewModel. initData binds the view
 * model, styles the status bar, sets the title and sends taps on the copy-WeChat text to
 * openWeChat.
 */
package com.solrino.module_me.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_me.R;
import com.solrino.module_me.databinding.MeActivityAboutBinding;
import com.solrino.module_me.viewmodel.SettingAboutViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

/**
 * 关于：版本、协议、客服热线、微信公众号；连点图标 5 次切换调试模式
 */
@Route(path = "/Me/SettingAboutActivity")
public class SettingAboutActivity extends BaseMvvmActivity<MeActivityAboutBinding, SettingAboutViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.me_activity_about;
    }

    @Override
    public SettingAboutViewModel createViewModel() {
        // Scoped to this activity.
        return new ViewModelProvider(this).get(SettingAboutViewModel.class);
    }

    @Override
    public void initData() {
        binding.setViewModel(viewModel);
        setStatusBarStyle(this);
        setTitleText(getString(R.string.me_setting_about_title));
        // This is the one listener set in code; the rest of the taps go through the layout
        // binding.
        binding.tvMeAboutCopyWechat.setOnClickListener(v -> viewModel.openWeChat());
    }
}
