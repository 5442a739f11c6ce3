package com.solrino.module_notify.activity;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.module.router.ArouterNav;
import com.common.utils.ToastUtils;
import com.solrino.module_notify.R;
import com.solrino.module_notify.adapter.NotifyChooseReceiverAdapter;
import com.solrino.module_notify.databinding.NotifyActivityPerformSendBinding;
import com.solrino.module_notify.viewmodel.PublishViewModel;
import com.valrivel.lib_base.bean.SelectResult;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 表现通知（msgType 10）：内容与接收人，标题栏右侧发送
 */
@Route(path = "/NOTIFY/PerformSendActivity")
public class PerformSendActivity extends BaseMvvmActivity<NotifyActivityPerformSendBinding, PublishViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.notify_activity_perform_send;
    }

    @Override
    public PublishViewModel createViewModel() {
        return new ViewModelProvider(this).get(PublishViewModel.class);
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        binding.setReceiverAdapter(new NotifyChooseReceiverAdapter());
        binding.selectReceiverImage.setOnClickListener(v -> ArouterNav.navigateForResult(this, "/Contact/SelectPerson",
                PublishNotifyActivity.REQUEST_SELECT_PERSON));
    }

    @Override
    public void observeData() {
        viewModel.getSelectedReceivers().observe(this, receivers -> binding.receiverAdapter.setNewData(new ArrayList<>(receivers)));
        viewModel.getUiChange().getShowLoadingEvent().observe(this, loading -> {
            if (loading) {
                showLoading(getString(R.string.notify_loading));
            } else {
                dismissLoading();
            }
        });
        viewModel.getSendSuccessEvent().observe(this, o -> {
            ToastUtils.show(getString(R.string.notify_perform_send_success));
            finish();
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PublishNotifyActivity.REQUEST_SELECT_PERSON && resultCode == RESULT_OK && data != null) {
            viewModel.getSelectedReceivers().setValue((List<SelectResult>) data.getSerializableExtra("select_person_result"));
        }
    }
}
