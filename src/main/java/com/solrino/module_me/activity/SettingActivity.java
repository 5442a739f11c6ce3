/*
 * Settings screen whose switch states live in SettingActivityViewModel. observeData ties four of
 * its Boolean LiveData values to SharedPreferences keys, so each change is written as soon as the
 * LiveData emits it. The rest of the screen runs through data binding to the view model set in
 * initData.
 */
package com.solrino.module_me.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_me.R;
import com.solrino.module_me.databinding.MeActivitySettingBinding;
import com.solrino.module_me.viewmodel.SettingActivityViewModel;
import com.valrivel.lib_base.global.SPKeyGlobal;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

import app.base.core.storage.SpHelper;

/**
 * 设置页：消息通知、声音、振动、移动网络播放的开关（改动即保存），以及提醒、账号与安全、关于、修复工具和退出登录
 */
@Route(path = "/Me/SettingActivity")
public class SettingActivity extends BaseMvvmActivity<MeActivitySettingBinding, SettingActivityViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.me_activity_setting;
    }

    @Override
    public SettingActivityViewModel createViewModel() {
        return new ViewModelProvider(this).get(SettingActivityViewModel.class);
    }

    @Override
    public void initData() {
        binding.setViewModel(viewModel);
        setStatusBarStyle(this);
        setTitleText(getString(R.string.me_setting));
    }

    @Override
    public void observeData() {
        // If a LiveData already holds a value when the activity starts, its observer receives it
        // at once and writes it back under its key.
        save(viewModel.getNotifyEnabled(), SPKeyGlobal.PUSH_NOTIFY_SWITH);
        save(viewModel.getRingEnabled(), SPKeyGlobal.PUSH_RING_SWITH);
        save(viewModel.getVibrationEnabled(), SPKeyGlobal.PUSH_VIBRATION_SWITH);
        save(viewModel.getMobilePlayEnabled(), SPKeyGlobal.SETTING_MOBILE_PLAY_SWITCH);
    }

    private void save(LiveData<Boolean> value, String key) {
        // Tied to this activity's lifecycle: a change made while the activity is stopped is
        // written when it starts again, and nothing is written after it is destroyed.
        value.observe(this, enabled -> SpHelper.putBoolean(key, enabled));
    }
}
