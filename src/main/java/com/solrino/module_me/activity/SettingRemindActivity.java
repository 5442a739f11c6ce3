/*
 * Hosts the message-reminder settings screen. It binds a RemindViewModel to the layout. While the
 * activity observes, every change of the view model's ring flag is written to shared preferences
 * under "push_ring_swith".
 */
package com.solrino.module_me.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.solrino.module_me.R;
import com.solrino.module_me.databinding.MeActivitySettingRemindBinding;
import com.solrino.module_me.viewmodel.RemindViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.base.core.storage.SpHelper;

/**
 * 消息提醒 页面
 */
@Route(path = "/Me/RemindActivity")
public class SettingRemindActivity extends BaseMvvmActivity<MeActivitySettingRemindBinding, RemindViewModel>  {
    @Override
    public int getLayoutId() {
        return R.layout.me_activity_setting_remind;
    }

    @Override
    public RemindViewModel createViewModel() {
        // The null check reuses a view model already held in the field. Otherwise the provider
        // returns the instance scoped to this activity, which outlives configuration changes such
        // as rotation.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(RemindViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void initData() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarStyle(this);
        setTitleText(getString(R.string.me_remind_title));
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void observeData() {
        super.observeData();

        // The observer is tied to this activity's lifecycle, so new values are persisted only
        // while it is active. The activity keeps no copy of the flag itself.
        viewModel.getRingEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                SpHelper.putBoolean("push_ring_swith", aBoolean);
            }
        });
    }
}
