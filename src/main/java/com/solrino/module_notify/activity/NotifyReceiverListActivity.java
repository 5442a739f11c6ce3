package com.solrino.module_notify.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_notify.R;
import com.solrino.module_notify.adapter.PagerTabs;
import com.solrino.module_notify.databinding.ActivityNotifyReceiverListBinding;
import com.solrino.module_notify.fragment.NotifyReceiverFragment;
import com.solrino.module_notify.viewmodel.ReceiverActivityViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

import java.util.Arrays;

import app.notify.constant.PublishKeys;

/**
 * 发送人查看一条通知的接收人：已读、未读两页
 */
@Route(path = "/NOTIFY/NotifyReceiverListActivity")
public class NotifyReceiverListActivity extends BaseMvvmActivity<ActivityNotifyReceiverListBinding, ReceiverActivityViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_receiver_list;
    }

    @Override
    public ReceiverActivityViewModel createViewModel() {
        return new ViewModelProvider(this).get(ReceiverActivityViewModel.class);
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        String msgId = getIntent().getStringExtra(PublishKeys.receiverMsgIdKey);
        binding.titleBar.setTitle(getString(R.string.notify_receiver_list_title)
                + "(" + getIntent().getStringExtra(PublishKeys.receiverNumKey) + ")");
        PagerTabs.bind(binding.indicator, binding.viewPager, getSupportFragmentManager(),
                Arrays.asList(getString(R.string.notify_receiver_list_read), getString(R.string.notify_receiver_list_no_read)),
                Arrays.asList(NotifyReceiverFragment.newInstance(msgId, "1"), NotifyReceiverFragment.newInstance(msgId, "0")));
    }
}
