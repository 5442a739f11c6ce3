/*
 * Shows the guest-mode notice as an activity bound to main_guest_mode_dialog with a
 * GuestModeViewModel. initView picks the teacher or parent text from the app configuration and
 * sends taps on the action text to the view model.
 */
package com.solrino.module_main.ui.guest;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_main.R;
import com.solrino.module_main.databinding.MainGuestModeDialogBinding;
import com.valrivel.lib_base.config.AppConfig;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

/**
 * 游客模式提示（资料不完整）：教师缺学校信息，家长缺孩子的班级信息，完善后才能使用需要登录的功能
 */
@Route(path = "/Main/GuestModeDialogActivity")
public class GuestModeDialogActivity extends BaseMvvmActivity<MainGuestModeDialogBinding, GuestModeViewModel> {

    @Override
    public int getLayoutId() {
        // The module's DataBinderMapperImpl resolves this layout to
        // MainGuestModeDialogBindingImpl.
        return R.layout.main_guest_mode_dialog;
    }

    @Override
    public GuestModeViewModel createViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(GuestModeViewModel.class);
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        // 与 GuestModuleService 的判断相同：教师端看学校信息，其他看孩子的班级信息
        binding.contentText.setText(AppConfig.getInstance().getConfig().isTeacherApp()
                ? R.string.main_guest_teacher : R.string.main_guest_parent);
        binding.actionText.setOnClickListener(v -> viewModel.onBackClick());
    }
}
