/*
 * Drives the login screen on LoginViewModel through the layout's data binding. initData asks the
 * privacy-version service to refresh. initView wires the checkboxes, the area picker, the privacy
 * popup and WeChat sign-in. observeData reacts to the view model: a successful login opens the
 * main page, a role list opens a chooser, and an auto-login message from LiveBus starts autoLogin.
 * WeChat sign-in keeps its token in weChatToken so the role chooser can reuse it. The chosen area
 * comes back through onActivityResult.
 */
package com.solrino.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.log.Logger;
import com.common.module.router.ArouterNav;
import com.common.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.solrino.login.R;
import com.solrino.login.bean.UserPrivacyEntity;
import com.solrino.login.bean.UserRoleInfo;
import com.solrino.login.databinding.LoginActivityLoginBinding;
import com.solrino.login.ui.view.ChooseCountDialog;
import com.solrino.login.ui.view.UserPrivacyPopupView;
import com.solrino.login.viewmodel.LoginViewModel;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.core.router.service.PrivacyVersionService;
import app.base.core.storage.SpHelper;
import app.base.utils.JsonUtils;
import app.data.remote.LoginRepository;
import wechat.signin.WeChatSignIn;

/**
 * 登录页
 */
@Route(path = "/Login/login")
public class LoginActivity extends BaseMvvmActivity<LoginActivityLoginBinding, LoginViewModel> {
    /**
     * Request code for the area screen, matched again in onActivityResult.
     */
    public static final int REQUEST_SELECT_AREA = 1;
    /**
     * 微信登录得到的令牌，选定身份后用它登录
     */
    private String weChatToken;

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
    public void initData() {
        // When the service cannot be resolved, the refresh is skipped.
        PrivacyVersionService privacyService = (PrivacyVersionService) ArouterNav.navigate("/router_module_version/privacy_version");
        if (privacyService != null) {
            privacyService.fetchPrivacyVersion();
        }
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        // The box starts from the view model's value, and a null value shows as unchecked.
        binding.cbPricateAgree.setChecked(Boolean.TRUE.equals(viewModel.getAgreePrivacy().getValue()));
        // The listener is attached after the initial setChecked, so syncing the start state does
        // not write back into agreePrivacy.
        binding.cbPricateAgree.setOnCheckedChangeListener((button, checked) -> viewModel.getAgreePrivacy().setValue(checked));
        // Checked shows the etPhone text in plain form; unchecked masks it again.
        binding.cbShowPwd.setOnCheckedChangeListener((button, checked) -> binding.etPhone.setTransformationMethod(checked
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()));
        // Sends the current user name to the area screen and waits for its result under
        // REQUEST_SELECT_AREA.
        binding.llSelectArea.setOnClickListener(v -> ARouter.getInstance().build("/Area/SelectArea")
                .withString("userName", viewModel.getUsername().getValue())
                .navigation(this, REQUEST_SELECT_AREA));
        binding.tvPrivateContent.setOnClickListener(v -> showPrivacy());
        binding.llWechatLogin.setOnClickListener(v -> WeChatSignIn.signIn(new WeChatSignIn.Callback() {
            @Override
            public void onSignedIn(String token, String openId, String unionId) {
                // The token is kept before login so that, if the account has several roles,
                // showRoles can log in with it.
                weChatToken = token;
                viewModel.loginWithWeChatAuth(token, openId, unionId, false);
            }

            @Override
            public void onFailed(String message) {
                ToastUtils.showWarning(message);
            }
        }));
    }

    @Override
    public void observeData() {
        viewModel.getLoginResultEvent().observe(this, success -> {
            // TRUE.equals ignores false and null, so only a true event opens the main page and
            // closes this one.
            if (Boolean.TRUE.equals(success)) {
                ARouter.getInstance().build("/Main/MainActivity").withBoolean("isFromLoginActivity", true).navigation(this);
                finish();
            }
        });
        viewModel.getUserInfoEvent().observe(this, this::showRoles);
        // The payload is a JSON string. optString yields "" for a missing key, so missing fields
        // reach autoLogin as empty strings; unparsable input is only logged.
        LiveBus.get("lb_key_auto_login", String.class).observe(this, params -> {
            try {
                JSONObject json = new JSONObject(params);
                viewModel.autoLogin(json.optString("area"), json.optString("userName"), json.optString("userPassword"));
            } catch (JSONException e) {
                Logger.w("autoLogin params: " + params);
            }
        });
    }

    /**
     * 账号下有多个身份时选择一个登录
     */
    private void showRoles(UserRoleInfo roles) {
        // Roles from WeChat log in by token with the stored weChatToken; any other type logs in by
        // password with the chosen business user name.
        ChooseCountDialog dialog = new ChooseCountDialog(this)
                .setRoles(roles.getData())
                .setListener((position, bizUserName) -> {
                    if ("login_type_wx".equals(roles.getType())) {
                        viewModel.loginByToken(bizUserName, weChatToken, "");
                    } else {
                        viewModel.loginWithPassword(bizUserName);
                    }
                });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void showPrivacy() {
        // Reads the privacy entity saved under user_privacy_version; if that parses to null, the
        // page URL in the HTML string is empty.
        UserPrivacyEntity privacy = JsonUtils.fromJson(SpHelper.getString("user_privacy_version", ""), UserPrivacyEntity.class);
        UserPrivacyPopupView popup = new UserPrivacyPopupView(this)
                .setTitleAndContent(getString(R.string.login_privacy_title),
                        getString(R.string.login_privacy_html, privacy == null ? "" : privacy.url))
                .setListeners(() -> binding.cbPricateAgree.setChecked(true), null);
        new XPopup.Builder(this).asCustom(popup).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result updates the account; the area name comes from LoginRepository, not
        // from the returned intent.
        if (requestCode == REQUEST_SELECT_AREA && resultCode == Activity.RESULT_OK) {
            viewModel.getAccountEvent().setValue(LoginRepository.getInstance().getAreaName());
        }
    }
}
