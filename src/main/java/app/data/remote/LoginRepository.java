/*
 * Wraps the login endpoints and keeps the session in SharedPreferences. Login, WeChat binding and
 * role switching save the returned LoginResultBean to user_info through doOnNext. Every
 * authenticated call builds its Authorization header from that saved result, so it must be saved
 * before those calls run. Token refresh reads the saved refresh token, and updateToken writes the
 * new tokens back. clear removes the session.
 */
package app.data.remote;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrino.login.bean.LoginResultBean;
import com.solrino.login.bean.UberInfo;
import com.solrino.login.bean.UserRoleInfo;
import com.valrivel.lib_base.bean.BaseUserResponse;
import com.valrivel.lib_base.bean.ChooseRoleBean;
import com.valrivel.lib_base.bean.CoinResult;
import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.bean.ParentDetailInfo;
import com.valrivel.lib_base.bean.StudentDetailInfo;
import com.valrivel.lib_base.bean.TeacherDetailInfo;

import java.util.List;

import app.base.core.storage.SpHelper;
import app.base.network.retrofit.RetrofitHelper;
import app.user.login.data.api.LoginApi;
import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * 登录：账号密码、角色、微信，以及登录结果（SP user_info）与上次账号的保存
 */
public class LoginRepository {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * repository.
     */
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

    /**
     * Registers the current domain's portal address at construction. After a restart, portal
     * requests therefore go to the saved domain before any new lookup.
     */
    public LoginRepository() {
        api = RetrofitHelper.create(LoginApi.class);
        Domain current = DomainRepository.getInstance().getCurrentDomain();
        if (current != null) {
            RetrofitHelper.putDomain("portal_url", current.getPortal_url());
        }
    }

    /**
     * 登记门户地址，之后的 portal_url 请求都发往它
     */
    public void savePortalUrl(String portalUrl) {
        RetrofitHelper.putDomain("portal_url", portalUrl);
    }

    /**
     * 选择的区域名称：先取本次选择的，再取记住的
     */
    public String getAreaName() {
        // Checks this session's choice first, then the remembered one. An entry whose domain has
        // no area name is skipped, not returned.
        for (String key : new String[]{"sp_domain_detail_temporary", "sp_domain_detail"}) {
            String json = SpHelper.getString(key, "");
            if (!TextUtils.isEmpty(json)) {
                Domain domain = new Gson().fromJson(json, Domain.class);
                if (domain != null && !TextUtils.isEmpty(domain.getSelectedAreaName())) {
                    return domain.getSelectedAreaName();
                }
            }
        }
        // Empty when no area was ever selected or neither entry carries a name.
        return "";
    }

    /**
     * 账号密码登录，成功后保存登录结果
     */
    public Observable<LoginResultBean> loginWithPassword(String account, String userName, String password, String idToken) {
        // doOnNext saves the result before subscribers see it, so their follow-up calls already
        // carry the new token.
        return api.login(account, userName, password, idToken).doOnNext(result -> saveLoginResult(result, idToken));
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
        return api.bindWeixinAccount(userName, weixinToken, idToken).doOnNext(result -> saveLoginResult(result, idToken));
    }

    /**
     * 保存登录结果（SP user_info）；idToken 不为空时一并保存
     */
    public void saveLoginResult(LoginResultBean result, String idToken) {
        // A missing login time is filled with the current epoch milliseconds.
        if (TextUtils.isEmpty(result.loginTime)) {
            result.loginTime = String.valueOf(System.currentTimeMillis());
        }
        SpHelper.putString("user_info", new Gson().toJson(result));
        // An empty idToken keeps any id_token saved earlier. reAuth can still use it after a role
        // switch, which passes "".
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

    /**
     * 保存的登录结果，未登录时为 null
     */
    public LoginResultBean getLoginResult() {
        String json = SpHelper.getString("user_info", "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginResultBean.class);
    }

    /**
     * 请求头 Authorization："token_type access_token"
     */
    public String getAuthorization() {
        LoginResultBean result = getLoginResult();
        // Joins type and token with a space. For example, token_type "Bearer" with access_token
        // "abc" gives "Bearer abc". Without a saved login the header value is empty.
        return result == null ? "" : result.getToken_type() + " " + result.getAccess_token();
    }

    public Observable<BaseUserResponse<StudentDetailInfo>> getStudentInfo() {
        return api.getStudentInfo(getAuthorization());
    }

    public Observable<BaseUserResponse<ParentDetailInfo>> getParentInfo() {
        return api.getParentInfo(getAuthorization());
    }

    public Observable<TeacherDetailInfo> getTeacherInfo() {
        return api.getTeacherInfo(getAuthorization());
    }

    public Observable<ChooseRoleBean> getChildrenInfo() {
        return api.getChildrenInfo(getAuthorization());
    }

    public Observable<CoinResult> hasSign() {
        return api.hasSign(getAuthorization());
    }

    public Observable<List<UberInfo>> getUberInfo() {
        return api.getUberInfo(getAuthorization());
    }

    /**
     * 切换角色：新的登录结果保存后返回
     */
    public Observable<LoginResultBean> switchRole(String bizUserName, String bizUserType, String areaId) {
        // Passes an empty idToken, so the id_token from the original login stays stored.
        return api.switchRole(getAuthorization(), bizUserName, bizUserType, areaId)
                .doOnNext(result -> saveLoginResult(result, ""));
    }

    public Observable<LoginResultBean> refreshToken() {
        LoginResultBean result = getLoginResult();
        // Without a saved login the refresh is sent with an empty refresh token.
        return api.refreshToken(result == null ? "" : result.getRefresh_token());
    }

    /**
     * 刷新得到的新令牌写回保存的登录结果
     */
    public void updateToken(LoginResultBean token) {
        // Does nothing when no login is saved. Otherwise it replaces only the token fields, clears
        // both expiry flags, and keeps the rest of the saved result, such as loginTime.
        LoginResultBean result = getLoginResult();
        if (result != null) {
            result.access_token = token.getAccess_token();
            result.refresh_token = token.getRefresh_token();
            result.token_type = token.getToken_type();
            result.accessTokenExpired = false;
            result.refreshTokenExpired = false;
            SpHelper.putString("user_info", new Gson().toJson(result));
        }
    }

    public Observable<LoginResultBean> reAuth() {
        // Re-authenticates with the id_token saved at login, or an empty one if none was stored.
        return api.reAuth(SpHelper.getString("id_token", ""));
    }

    public Observable<ResponseBody> setDkResult(String taskId, String type) {
        return api.setDkResult(getAuthorization(), taskId, type);
    }

    /**
     * 退出登录：删除保存的登录结果
     */
    public void clear() {
        // Only the session is removed. The saved account and the domain entries remain for the
        // next login.
        SpHelper.remove("user_info");
        SpHelper.remove("id_token");
    }
}
