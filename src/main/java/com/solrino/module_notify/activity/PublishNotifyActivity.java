package com.solrino.module_notify.activity;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.appcore.base.image.ImageEngine;
import com.common.module.router.ArouterNav;
import com.common.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.solrino.module_notify.R;
import com.solrino.module_notify.adapter.NotifyChooseImageAdapter;
import com.solrino.module_notify.adapter.NotifyChooseReceiverAdapter;
import com.solrino.module_notify.databinding.NotifyActivityPublishBinding;
import com.solrino.module_notify.viewmodel.PublishViewModel;
import com.valrivel.lib_base.bean.SelectResult;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.notify.constant.PublishKeys;
import app.notify.event.MouldContentEvent;
import app.notify.publish.PublishImageCallback;

/**
 * 发布通知：内容（可用模板）、最多 9 张图片、接收人；发布成功后通知列表刷新
 */
@Route(path = "/NOTIFY/PublishNotifyActivity")
public class PublishNotifyActivity extends BaseMvvmActivity<NotifyActivityPublishBinding, PublishViewModel> {
    /** 选人页面 /Contact/SelectPerson 的请求码，结果在 select_person_result */
    public static final int REQUEST_SELECT_PERSON = 1;

    public static BaseViewModel getViewModel(PublishNotifyActivity activity) {
        return activity.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.notify_activity_publish;
    }

    @Override
    public PublishViewModel createViewModel() {
        return new ViewModelProvider(this).get(PublishViewModel.class);
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        binding.setImageAdapter(new NotifyChooseImageAdapter());
        binding.setReceiverAdapter(new NotifyChooseReceiverAdapter());
        binding.imageView.setOnClickListener(v -> PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngine.getInstance()).maxSelectNum(9)
                .selectionData(viewModel.getSelectedMedia().getValue()).forResult(new PublishImageCallback(this)));
        binding.receiverLayout.setOnClickListener(v -> ArouterNav.navigateForResult(this, "/Contact/SelectPerson", REQUEST_SELECT_PERSON));
    }

    @Override
    public void observeData() {
        viewModel.getSelectedMedia().observe(this, media -> binding.imageAdapter.setNewData(new ArrayList<>(media)));
        viewModel.getSelectedReceivers().observe(this, receivers -> binding.receiverAdapter.setNewData(new ArrayList<>(receivers)));
        viewModel.getUiChange().getShowLoadingEvent().observe(this, loading -> {
            if (loading) {
                showLoading(getString(R.string.notify_loading));
            } else {
                dismissLoading();
            }
        });
        viewModel.getUploadFailEvent().observe(this, o -> {
            dismissLoading();
            ToastUtils.show(getString(R.string.notify_publish_upload_fail));
        });
        viewModel.getSendSuccessEvent().observe(this, o -> {
            LiveBus.get(PublishKeys.refreshUpdateKey).post(true);
            finish();
        });
        LiveBus.get(MouldContentEvent.class).observe(this, event -> viewModel.getContentText().setValue(event.getMouldContent()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PERSON && resultCode == RESULT_OK && data != null) {
            viewModel.getSelectedReceivers().setValue((List<SelectResult>) data.getSerializableExtra("select_person_result"));
        }
    }
}
