package app.data.remote;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrino.login.bean.LoginResultBean;
import com.solrino.login.bean.UserRoleInfo;
import com.valrivel.lib_base.bean.Domain;

import app.base.core.storage.SpHelper;
import app.base.network.retrofit.RetrofitHelper;
import app.user.login.data.api.LoginApi;
import io.reactivex.Observable;

/**
 * 登录：账号密码、角色、微信，以及登录结果（SP user_info）与上次账号的保存
 */
public class LoginRepository {
    public static volatile LoginRepository instance;
    public final LoginApi api;

    public static LoginRepository getInstance() {
        if (instance == null) {
            synchronized (LoginRepository.class) {
                if (instance == null) {
                    instance = new LoginRepository();
                }
            }
        }
        return instance;
    }

    public LoginRepository() {
        api = RetrofitHelper.create(LoginApi.class);
        String portalUrl = SpHelper.getString("sp_portal_url", "");
        if (!TextUtils.isEmpty(portalUrl)) {
            RetrofitHelper.putDomain("portal_url", portalUrl);
        }
    }

    /**
     * 登记并保存当前区域的门户地址，之后的 portal_url 请求都发往它
     */
    public void savePortalUrl(String portalUrl) {
        RetrofitHelper.putDomain("portal_url", portalUrl);
        SpHelper.putString("sp_portal_url", portalUrl);
    }

    /**
     * 选择的区域名称：先取本次选择的，再取记住的
     */
    public String getAreaName() {
        for (String key : new String[]{"sp_domain_detail_temporary", "sp_domain_detail"}) {
            String json = SpHelper.getString(key, "");
            if (!TextUtils.isEmpty(json)) {
                Domain domain = new Gson().fromJson(json, Domain.class);
                if (domain != null && !TextUtils.isEmpty(domain.getSelectedAreaName())) {
                    return domain.getSelectedAreaName();
                }
            }
        }
        return "";
    }

    /**
     * 账号密码登录，成功后保存登录结果
     */
    public Observable<LoginResultBean> loginWithPassword(String account, String userName, String password, String idToken) {
        return api.login(account, userName, password, idToken).doOnNext(result -> onLoginSuccess(result, idToken));
    }

    public Observable<UserRoleInfo> getUserRole(String userName, String password) {
        return api.getUserRole(userName, password);
    }

    public Observable<UserRoleInfo> getWeixinUserRole(String token, String openId) {
        return api.getWeixinUserRole(token, openId);
    }

    /**
     * 微信登录选定账号，成功后保存登录结果
     */
    public Observable<LoginResultBean> bindWeixinAccount(String userName, String weixinToken, String idToken) {
        return api.bindWeixinAccount(userName, weixinToken, idToken).doOnNext(result -> onLoginSuccess(result, idToken));
    }

    /**
     * 保存登录结果（SP user_info）；idToken 不为空时一并保存
     */
    public void onLoginSuccess(LoginResultBean result, String idToken) {
        if (TextUtils.isEmpty(result.loginTime)) {
            result.loginTime = String.valueOf(System.currentTimeMillis());
        }
        SpHelper.putString("user_info", new Gson().toJson(result));
        if (!TextUtils.isEmpty(idToken)) {
            SpHelper.putString("id_token", idToken);
        }
    }

    public void saveUserAccount(String account) {
        SpHelper.putString("sp_user_account", account);
    }

    public String getUserAccount() {
        return SpHelper.getString("sp_user_account", "");
    }
}
