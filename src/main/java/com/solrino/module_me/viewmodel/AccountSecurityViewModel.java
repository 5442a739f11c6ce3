/*
 * Backs the account and security screen: it loads, binds and unbinds the WeChat link of the
 * current account, and opens the web or routed pages for phone binding, password change, account
 * cancellation and permission settings. The shared bindStatus LiveData is the hub: loadBindStatus
 * fills it with 1, 0 or -1, toggleWeChatBind reads it to choose between unbinding and a sign-in
 * followed by binding, and bindWeChat and unbindWeChat write 1 or 0 on success. Bind and unbind
 * also raise and clear the loading indicator through getUiChange.
 */
package com.solrino.module_me.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.log.Logger;
import com.common.module.router.ArouterNav;
import app.base.core.router.service.LoginService;
import app.navigation.WebNavigator;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import com.common.utils.ToastUtils;
import d.z.h.n.service.WeChatBindRepository;
import com.solrino.module_me.bean.BindStatusBean;
import com.valrivel.lib_base.bean.BaseRequestBean;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.config.AppConfig;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import wechat.signin.WeChatSignIn;

public class AccountSecurityViewModel extends BaseViewModel {

    /**
     * Besides the 0 and 1 above, loadBindStatus posts -1 on failure, and the value is null until
     * the first post.
     */
    public MutableLiveData<Integer> bindStatus;//0:未绑定，1：已绑定
    public MutableLiveData<Integer> unbindStatus;

    public AccountSecurityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the given code to the bind endpoint; toggleWeChatBind passes the unionId from sign-in.
     * Because of observeOn(Schedulers.io()) the callbacks run on an io thread, which is why every
     * update uses postValue: setValue off the main thread throws.
     */
    public void bindWeChat(String code) {
        getUiChange().getShowLoadingEvent().postValue(true);
        WeChatBindRepository.getInstance().bindWeChat(code)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<BaseRequestBean>() {
                    // On failure the loading indicator is cleared and bindStatus keeps its old
                    // value, so the row shows its previous state.
                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("unBind error: " + e.getMessage());
                        getUiChange().getShowLoadingEvent().postValue(false);
                    }

                    @Override
                    public void onSuccess(BaseRequestBean bean) {
                        if (bean != null) {
                            Logger.w("unBind onSucess: ");
                            getUiChange().getShowLoadingEvent().postValue(false);
                            // Marks the account as bound locally, without reloading the status
                            // from the server.
                            getBindStatus().postValue(1);
                        }
                    }
                });
    }

    /**
     * 微信一栏：已绑定时解绑；否则经微信授权，以授权得到的 unionId 绑定
     */
    public void toggleWeChatBind() {
        // Integer.valueOf(1).equals(...) is null-safe, so a status that was never loaded (null),
        // unbound (0) or failed (-1) all fall through to sign-in. Example: after a failed load the
        // value is -1, so a tap starts sign-in rather than an unbind.
        if (Integer.valueOf(1).equals(getBindStatus().getValue())) {
            unbindWeChat();
            return;
        }
        WeChatSignIn.signIn(new WeChatSignIn.Callback() {
            @Override
            public void onSignedIn(String token, String openId, String unionId) {
                // Only the unionId is forwarded; token and openId are dropped.
                bindWeChat(unionId);
            }

            @Override
            public void onFailed(String message) {
                // A failed sign-in only shows the message; neither the status nor the loading
                // indicator changes.
                ToastUtils.showWarning(message);
            }
        });
    }

    /**
     * 打开绑定手机
     */
    public void openBindPhone() {
        // The teacher build and the other build open different bind-phone pages.
        if (AppConfig.getInstance().getConfig().isTeacherApp()) {
            WebNavigator.getInstance().openWebWithHeader("vcom-area://portal_url/ucsui/usercentermobile/teacherManagement/bindPhoneT");
        } else {

            WebNavigator.getInstance().openWebWithHeader("vcom-area://portal_url/ucsui/usercentermobile/parentManagement/bindPhone");
        }
    }

    /**
     * 打开修改密码
     */
    public void openChangePassword() {
        WebNavigator.getInstance().openWebWithHeader("vcom-area://portal_url/ucsui/usercentermobile/changePafterL");
    }

    /**
     * 加载绑定状态
     **/
    public void loadBindStatus() {
        // Maps the server boolean to 1 or 0. A failure posts -1 and shows a toast (on the main
        // thread). A null response posts nothing, so the previous value stays.
        WeChatBindRepository.getInstance().getBindStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BindStatusBean>() {
                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("unBind error: " + e.getMessage());
                        getBindStatus().postValue(-1);
                        ToastUtils.show("获取微信绑定状态失败");
                    }

                    @Override
                    public void onSuccess(BindStatusBean bean) {
                        if (bean != null) {
                            getBindStatus().postValue(bean.getData().isBindState() ? 1 : 0);
                        }
                    }
                });
    }

    /**
     * Created lazily on first access, so the callbacks above and the view always share the same
     * instance.
     */
    public MutableLiveData<Integer> getBindStatus() {
        if (this.bindStatus == null) {
            this.bindStatus = new MutableLiveData<>();
        }
        return bindStatus;
    }

    public MutableLiveData<Integer> getUnbindStatus() {
        if (this.unbindStatus == null) {
            this.unbindStatus = new MutableLiveData<>();
        }
        return unbindStatus;
    }

    /**
     * 获取用户信息
     */
    public CacheUserInfo getUserInfo() {
        // Looks the login service up by its router path on each call, and returns the cached user,
        // or null when the service cannot be found or has no cached user.
        LoginService loginService = (LoginService) ARouter.getInstance()
                .build("/router_module_login/service_login").navigation();
        if (loginService != null && loginService.getCacheUserInfo() != null) {
            return loginService.getCacheUserInfo();
        } else {
            return null;
        }
    }

    /**
     * 打开权限设置界面
     */
    public void openPermissionSettings() {
        ArouterNav.navigate("/Me/SettingPermissionActivity");
    }

    /**
     * 打开注销页面
     */
    public void openCancelAccount() {
        WebNavigator.getInstance().openWebWithHeader("vcom-area://portal_url/ucsui/usercentermobile/cancelAccount");
    }

    /**
     * 教师端或用户类型不为"4"时返回true
     */
    public boolean isNotParent() {
        // The teacher build always returns true. A missing user also returns true, so an unknown
        // user is never treated as type "4".
        if (AppConfig.getInstance().getConfig().isTeacherApp()) {
            return true;
        }
        return getUserInfo() == null || !"4".equals(getUserInfo().getUserType());
    }

    /**
     * Mirrors bindWeChat against the unbind endpoint, with the same io-thread callbacks, the same
     * loading handling and an unchanged status on failure.
     */
    public void unbindWeChat() {
        getUiChange().getShowLoadingEvent().postValue(true);
        WeChatBindRepository.getInstance().unbindWeChat()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<BaseRequestBean>() {
                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("unBind error: " + e.getMessage());
                        getUiChange().getShowLoadingEvent().postValue(false);
                    }

                    @Override
                    public void onSuccess(BaseRequestBean bean) {
                        if (bean != null) {
                            Logger.w("unBind onSucess: ");
                            getUiChange().getShowLoadingEvent().postValue(false);
                            // Marks the account as unbound, so toggleWeChatBind takes the sign-in
                            // path on the next tap.
                            getBindStatus().postValue(0);
                        }
                    }
                });
    }
}
