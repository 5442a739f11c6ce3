/*
 * Holds login-screen state and runs password, WeChat and automatic logins, reporting results
 * through LiveData events. Most paths first resolve the server domain for the account or WeChat
 * unionId and store its portal URL. Only then do they call the login or role endpoint, all in one
 * Rx chain composed onto the IO and main-thread schedulers. In the parent app, password login
 * first fetches the role list into userInfoEvent, and loginWithPassword then completes login for a
 * chosen account. The teacher app logs in directly. LiveData fields are created lazily by their
 * getters, so code should go through the getters, since the fields can still be null.
 */
package com.solrino.login.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solrino.login.R;
import com.solrino.login.bean.LoginResultBean;
import com.solrino.login.bean.UserRoleInfo;
import com.valrivel.lib_base.base.BaseApplication;
import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.bean.SelectAreaDomainBean;
import com.valrivel.lib_base.bus.SingleLiveEvent;
import com.valrivel.lib_base.config.AppConfig;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;
import com.valrivel.lib_base.util.NativeHelper;

import com.common.base.crypto.AesEncryptor;
import com.common.base.event.AppEventBus;
import com.common.module.router.ArouterNav;
import app.core.base.router.service.AreaService;
import app.navigation.WebNavigator;
import app.base.core.storage.SpHelper;
import com.common.base.util.DeviceUtils;
import com.common.base.util.UrlUtils;
import com.common.log.Logger;
import lib.core.net.http.exception.ApiException;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import com.common.utils.PhoneUtils;
import com.common.utils.ToastUtils;
import app.data.remote.DomainRepository;
import app.data.remote.LoginRepository;
import com.module.login.error.ErrorHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class LoginViewModel extends BaseViewModel {
    public MutableLiveData<String> username;
    public MutableLiveData<String> password;
    public MutableLiveData<String> qrCodeTitle;
    public SingleLiveEvent<String> accountEvent;
    public SingleLiveEvent<Boolean> loginResultEvent;
    public SingleLiveEvent<UserRoleInfo> userInfoEvent;//用户角色信息

    //默认不同意
    public MutableLiveData<Boolean> agreePrivacy;

    public SingleLiveEvent<String> messageEvent;
    public SingleLiveEvent<String> tokenEvent;
    public SingleLiveEvent<String> exitEvent;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        // Calling the getters here prefills username from the stored account, starts password as
        // empty, and publishes the stored area name on the account event.
        initData();
    }

    private void storePortalUrl(Domain domain) {
        LoginRepository.getInstance().savePortalUrl(domain.getPortal_url());
    }

    private void initData() {
        getUsername();
        getPassword();
        getAccountEvent().setValue(LoginRepository.getInstance().getAreaName());
    }

    private void doLogin(String account, String userName, String password, String idToken, boolean rememberId) {
        // The domain is looked up from the username field, not the account parameter. The account
        // and userName parameters go only to the login request.
        DomainRepository.getInstance().getDomainByAccount(this.username.getValue(), rememberId).flatMap(new Function<Domain, ObservableSource<LoginResultBean>>() {
            @Override
            public ObservableSource<LoginResultBean> apply(Domain domain) throws Exception {
                // A missing domain or empty portal URL aborts the chain with an ApiException, so
                // onFailure runs and the login request is never sent.
                if (domain == null || TextUtils.isEmpty(domain.getPortal_url())) {
                    throw new ApiException("域名获取失败!");
                } else {
                    storePortalUrl(domain);
                }
                return LoginRepository.getInstance().loginWithPassword(account, userName, password, "");
            }
        }).compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).subscribe(new ApiObserver<LoginResultBean>() {

            @Override
            public void onFailure(RequestException e) {
                Logger.w("_realLogin fail: " + e.getMessage());
                getLoginResultEvent().setValue(false);
                setLoading(false);

                // ErrorHandler gets the first chance at the error in the "account" context. The
                // error toast is shown only when it returns false.
                if (!ErrorHandler.getInstance().handle(e, "account"))
                    ToastUtils.showError(e.getLocalMessage());

            }

            @Override
            public void onSuccess(LoginResultBean data) {
                // The temporary domain detail is promoted or cleared only after a successful
                // login.
                persistDomainDetail(rememberId);
                getLoginResultEvent().setValue(true);
                setLoading(false);

                // Posts the userName parameter, not the account, on the app event bus.
                AppEventBus.getInstance().post(userName);
            }

        });

    }

    /**
     * 拼接绑定地址，openId 加密后填入
     */
    private String buildSignedUrl(String urlFormat, String accessToken, String openId) throws Exception {
        // openId is AES-encrypted with the key NativeHelper returns for the device's key seed. The
        // access token then fills %1$s and the encrypted id fills %2$s. The result is resolved
        // through WebNavigator and then formatted. Encryption errors propagate to the caller.
        String url = String.format(urlFormat, accessToken, AesEncryptor.encrypt(NativeHelper.getInstance().stringFromJNI(DeviceUtils.getKeySeed(BaseApplication.getInstance())), openId));
        return UrlUtils.format(WebNavigator.getInstance().resolveUrl(url));
    }

    /**
     * Checks run in order: username, password, privacy consent. Each failure shows a warning and
     * returns before loading starts, so no spinner is left showing.
     */
    public void login(boolean rememberAccount) {
        if (TextUtils.isEmpty(getUsername().getValue())) {
            ToastUtils.showWarning("请输入用户名");

            return;
        }
        if (TextUtils.isEmpty(getPassword().getValue())) {
            ToastUtils.showWarning("请输入密码");

            return;
        }
        Boolean agree = getAgreePrivacy().getValue();
        if (!agree) {
            ToastUtils.showWarningRes(R.string.login_privace_not_agree_hint);
            return;
        }
        setLoading(true);
        if (!AppConfig.getInstance().getConfig().isTeacherApp()) {
            //家长端获取用户身份信息
            DomainRepository.getInstance().getDomainByAccount(username.getValue(), rememberAccount).flatMap(new Function<Domain, ObservableSource<UserRoleInfo>>() {
                @Override
                public ObservableSource<UserRoleInfo> apply(Domain domain) throws Exception {
                    if (domain == null || TextUtils.isEmpty(domain.getPortal_url())) {
                        throw new Exception("域名获取失败!");
                    } else {
                        storePortalUrl(domain);
                    }
                    // The username and password values are read when the domain result arrives,
                    // not when login was tapped.
                    return LoginRepository.getInstance().getUserRole(username.getValue(), password.getValue());
                }
            }).compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).subscribe(new ApiObserver<UserRoleInfo>() {
                @Override
                public void onFailure(RequestException e) {
                    Logger.w("failure: " + e.getLocalMessage() + ": " + e.getMessage());
                    setLoading(false);

                    if (!ErrorHandler.getInstance().handle(e, "account")) {
                        // An unhandled failure disables the domain repository. A successful role
                        // fetch enables it again.
                        DomainRepository.getInstance().setEnabled(false);
                        ToastUtils.showError(e.getLocalMessage());
                    }
                }

                @Override
                public void onSuccess(UserRoleInfo data) {

                    // The body must carry code "200". Any other response shows its message, or an
                    // empty warning if it has none.
                    if (data != null && "200".equals(data.getCode())) {
                        persistDomainDetail(rememberAccount);
                        // Tags the result so observers of userInfoEvent can tell a password login
                        // from a WeChat one, which is tagged "login_type_wx".
                        data.setType("login_type_phone");
                        getUserInfoEvent().setValue(data);
                        DomainRepository.getInstance().setEnabled(true);
                    } else {
                        ToastUtils.showWarning(data == null || TextUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                    }
                    // Loading is cleared in both the success and the non-200 branch.
                    setLoading(false);

                }
            });

        } else {//教师端
            String userName = username.getValue();
            // In the teacher app the typed username serves as both the account and the user name.
            doLogin(userName, userName, password.getValue(), "", rememberAccount);

        }

    }


    /**
     * 更换手机号
     */
    public void openChangeMobile() {

        // Like openRegister, this picks the teacher or parent page from the app config flag.
        if (AppConfig.getInstance().getConfig().isTeacherApp()) {//教师端
            WebNavigator.getInstance().openWebWithHeader("vcom-center://center_url/ucsui/usercentermobilecn/changeMPNum");

        } else {
            WebNavigator.getInstance().openWebWithHeader("vcom-center://center_url/ucsui/usercentermobilecn/changeMPNumps");
        }

    }

    /**
     * 注册
     */
    public void openRegister() {
        if (AppConfig.getInstance().getConfig().isTeacherApp()) {//教师端

            WebNavigator.getInstance().openWebWithHeader("vcom-center://center_url/ucsui/usercentermobilecn/teacherManagement/teacherRegistration");

        } else {

            WebNavigator.getInstance().openWebWithHeader("vcom-center://center_url/ucsui/usercentermobilecn/parentManagement/studentParentRegistration");
        }

    }

    /**
     * 在线客服
     */
    public void openCustomerService() {

        WebNavigator.getInstance().openWebTitled("https://cschat.antcloud.com.cn/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID", "小优在线");
    }


    /**
     * 拨打客服电话
     */
    public void callHotline() {

        PhoneUtils.callPhone(getApplication().getString(R.string.login_hotline_tel_number));
    }

    /**
     * 根据微信授权信息，登录绑定
     */

    public void bindWeChat(String accessToken, String openId) {
        // If building the signed URL throws, the trace is printed and no page opens. Loading state
        // is not touched here.
        if (AppConfig.getInstance().getConfig().isTeacherApp()) {//教师端
            try {
                WebNavigator.getInstance().openWebWithHeader(buildSignedUrl("vcom-center://center_url/ucsui/usercentermobilecn/weChatBind/teacher?accessTokenWeixin=%1$s&openIdWeixin=%2$s",accessToken,openId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                WebNavigator.getInstance().openWebWithHeader(buildSignedUrl("vcom-center://center_url/ucsui/usercentermobilecn/weChatBind/parent?accessTokenWeixin=%1$s&openIdWeixin=%2$s",accessToken,openId));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    //切换
    public void switchDomain(Domain domain) {
        // Ignores a null domain or empty portal URL so the stored portal URL is never overwritten
        // with a blank.
        if (domain != null && !TextUtils.isEmpty(domain.getPortal_url())) {

            LoginRepository.getInstance().savePortalUrl(domain.getPortal_url());
        }

    }

    public void openTestBrowser() {
        // Does nothing outside debug configuration.
        if (AppConfig.getInstance().getConfig().isDebug()) {

            ArouterNav.navigate("/Me/TestWebBrowserActivity");
        }

    }


    /**
     * 登录
     */
    public void loginWithPassword(String account) {

        setLoading(true);
        // Remember is passed as false, so persistDomainDetail only discards the temporary domain
        // detail. The username field drives the domain lookup and the account slot, and the
        // account parameter becomes the user name.
        doLogin(username.getValue(), account, password.getValue(), "", false);
    }


    /**
     * 登录
     */
    public void loginByToken(String userName, String weixinToken, String idToken) {

        // No domain lookup runs here and loading is never set to true. On success the idToken, not
        // the user name, is posted on the event bus, and failures bypass ErrorHandler.
        LoginRepository.getInstance().bindWeixinAccount(userName, weixinToken, idToken).compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).subscribe(new ApiObserver<LoginResultBean>() {

            @Override
            public void onFailure(RequestException e) {
                Logger.w("_realLogin fail: " + e.getMessage());
                getLoginResultEvent().setValue(false);
                setLoading(false);
                ToastUtils.showError(e.getLocalMessage());
            }

            @Override
            public void onSuccess(LoginResultBean data) {
                getLoginResultEvent().setValue(true);
                setLoading(false);

                AppEventBus.getInstance().post(idToken);
                Logger.info("loginResult: [" + data.toString() + "]");
            }


        });
    }

    /**
     * 自动登录
     */
    public void autoLogin(String area, String userName, String userPassword) {

        // Both a missing area service and an empty area show the same area warning, before the
        // user name and password are checked.
        AreaService areaService = (AreaService) ArouterNav.navigate("/router_module_area/service_area");
        if (areaService != null && !TextUtils.isEmpty(area)) {

            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPassword)) {

                setLoading(true);
                //切换域名 ---> 密码登录
                areaService.fetchDomain(area).flatMap(new Function<SelectAreaDomainBean, Observable<LoginResultBean>>() {
                    @Override
                    public Observable<LoginResultBean> apply(@io.reactivex.annotations.NonNull SelectAreaDomainBean selectAreaDomainBean) throws Exception {
                        // The fetched domain bean is not used. The login request simply waits
                        // until fetchDomain emits, with userName as both account and user name.
                        return LoginRepository.getInstance().loginWithPassword(userName, userName, userPassword, "");
                    }
                }).doOnNext(new Consumer<LoginResultBean>() {
                    @Override
                    public void accept(LoginResultBean loginResultBean) throws Exception {

                        //更新当前账号存储记录
                        LoginRepository.getInstance().saveLoginResult(loginResultBean, "");
                    }
                })
                        .compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).subscribe(new ApiObserver<LoginResultBean>() {
                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("autoLogin fail: " + e.getMessage());
                        getLoginResultEvent().setValue(false);
                        setLoading(false);
                        ToastUtils.showError(e.getLocalMessage());
                    }

                    @Override
                    public void onSuccess(LoginResultBean data) {
                        getLoginResultEvent().setValue(true);
                        setLoading(false);
                        // Posts the user name taken from the response rather than the userName
                        // argument.
                        AppEventBus.getInstance().post(data.getUserName());
                    }
                });


            } else {
                ToastUtils.showWarning("缺少用户信息");

            }

        } else {
            ToastUtils.showWarning("缺少区域信息");

        }

    }

    /**
     * A non-empty temporary entry is copied to the permanent key only when remembering, and is
     * removed either way so a later login cannot reuse it. With no temporary entry nothing
     * changes.
     */
    public void persistDomainDetail(boolean rememberAccount) {
        String domainDetail = SpHelper.getString("sp_domain_detail_temporary", "");

        if (!TextUtils.isEmpty(domainDetail)) {
            if (rememberAccount)
                SpHelper.putString("sp_domain_detail", domainDetail);

            SpHelper.remove("sp_domain_detail_temporary");
        }
    }

    public void clearUsername() {
        getUsername().setValue("");

    }

    @Override
    public void onStop() {
        // Saves the current username so the next getUsername prefills it.
        LoginRepository.getInstance().saveUserAccount(username.getValue());
        super.onStop();
    }

    public SingleLiveEvent<String> getAccountEvent() {
        // The result is stored back into the field, so later calls pass the same field to
        // createLiveData.
        return accountEvent = createLiveData(accountEvent);
    }

    public SingleLiveEvent<Boolean> getLoginResultEvent() {
        return loginResultEvent = createLiveData(loginResultEvent);
    }

    public MutableLiveData<Boolean> getAgreePrivacy() {
        if (agreePrivacy == null) {
            agreePrivacy = new MutableLiveData();
            agreePrivacy.setValue(false);
        }
        return agreePrivacy;
    }

    public MutableLiveData<String> getPassword() {

        if (password == null) {
            password = new MutableLiveData();
            password.setValue("");
        }
        return password;
    }


    /**
     * The title is chosen from the app config on the first call and cached after that.
     */
    public MutableLiveData<String> getQrCodeTitle() {
        if (qrCodeTitle == null) {
            qrCodeTitle = new MutableLiveData();
            if (AppConfig.getInstance().getConfig().isTeacherApp()) {//教师端
                qrCodeTitle.setValue("学校二维码注册");
            } else {
                qrCodeTitle.setValue("班级二维码注册");
            }
        }
        return qrCodeTitle;
    }

    public MutableLiveData<String> getUsername() {
        if (username == null) {
            username = new MutableLiveData();
            username.setValue(LoginRepository.getInstance().getUserAccount());
        }
        return username;
    }

    public SingleLiveEvent<UserRoleInfo> getUserInfoEvent() {
        return userInfoEvent = createLiveData(userInfoEvent);
    }

    public SingleLiveEvent<String> getMessageEvent() {
        return messageEvent = createLiveData(messageEvent);
    }


    public void loginWithWeChatAuth(final String token, final String openId, final String unionId, final boolean rememberId) {

        setLoading(true);
        // The domain is resolved from the WeChat unionId instead of an account name. The rest of
        // the flow mirrors the parent password path.
        DomainRepository.getInstance().getDomainByUnionId(unionId, rememberId).flatMap(new Function<Domain, ObservableSource<UserRoleInfo>>() {
            @Override
            public ObservableSource<UserRoleInfo> apply(Domain domain) throws Exception {
                if (domain == null || TextUtils.isEmpty(domain.getPortal_url())) {
                    throw new Exception("域名获取失败!");
                } else {
                    storePortalUrl(domain);
                }

                return LoginRepository.getInstance().getWeixinUserRole(token, openId);
            }
        }).compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).subscribe(new ApiObserver<UserRoleInfo>() {
            @Override
            public void onSuccess(UserRoleInfo data) {
                // Loading is cleared first, so it ends on every outcome, including the redirect to
                // the binding page.
                setLoading(false);
                if (data != null && "200".equals(data.getCode())) {
                    persistDomainDetail(rememberId);
                    Logger.info("success: " + data);
                    data.setType("login_type_wx");
                    getUserInfoEvent().setValue(data);
                    DomainRepository.getInstance().setEnabled(true);
                } else {
                    // Only this code and sub-code pair routes to the binding page. Any other
                    // non-200 response shows its message.
                    if (data != null && "500".equals(data.getCode()) && "115W006".equals(data.getSubCode())) {//需要绑定
                        bindWeChat(token, openId);
                    } else
                        ToastUtils.showWarning(data == null || TextUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                }

            }

            @Override
            public void onFailure(RequestException e) {
                setLoading(false);
                Logger.w("failure: " + e.getLocalMessage() + ": " + e.getMessage());
                // This is checked before ErrorHandler, so a 5002 error neither reaches the handler
                // nor disables the domain repository.
                if (5002 == e.code) {//code = 5002 需要跳转网页绑定
                    bindWeChat(token, openId);
                } else if (!ErrorHandler.getInstance().handle(e, "wechat")) {
                    DomainRepository.getInstance().setEnabled(false);
                    ToastUtils.showError(e.getLocalMessage());
                }

            }
        });
    }

    public SingleLiveEvent<String> getTokenEvent() {
        return tokenEvent = createLiveData(tokenEvent);
    }

    public SingleLiveEvent<String> getExitEvent() {
        return exitEvent = createLiveData(exitEvent);
    }
}
