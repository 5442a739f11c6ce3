package com.solrino.login.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solrino.login.R;
import com.solrino.login.databinding.LoginActivityLoginBinding;
import com.solrino.login.viewmodel.LoginViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

/**
 * 登录页
 */
@Route(path = "/Login/login")
public class LoginActivity extends BaseMvvmActivity<LoginActivityLoginBinding, LoginViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_login;
    }

    @Override
    public LoginViewModel createViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(LoginViewModel.class);
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        binding.cbPricateAgree.setChecked(Boolean.TRUE.equals(viewModel.getAgreePrivacy().getValue()));
        binding.cbPricateAgree.setOnCheckedChangeListener((button, checked) -> viewModel.getAgreePrivacy().setValue(checked));
        binding.cbShowPwd.setOnCheckedChangeListener((button, checked) -> binding.etPhone.setTransformationMethod(checked
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()));
    }

    @Override
    public void observeData() {
        viewModel.getLoginResultEvent().observe(this, success -> {
            if (Boolean.TRUE.equals(success)) {
                ARouter.getInstance().build("/Main/MainActivity").withBoolean("isFromLoginActivity", true).navigation(this);
                finish();
            }
        });
    }
}
