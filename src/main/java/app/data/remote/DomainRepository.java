package app.data.remote;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.bean.SelectAreaDomainBean;

import app.base.core.storage.SpHelper;
import app.base.network.retrofit.RetrofitHelper;
import app.user.login.data.api.LoginApi;
import io.reactivex.Observable;
import lib.core.net.http.exception.ApiException;

/**
 * 登录前确定账号所在区域的域名。选择过区域时用所选区域的域名（SP sp_domain_detail_temporary）；
 * 否则向中心服务查询，结果同样暂存，登录成功后由调用方决定是否记住。
 * 一次失败后 setEnabled(false)，下次不再用暂存的域名而重新查询。
 * 得到的域名即为当前域名（SP sp_domain_current），门户地址随之登记。
 */
public class DomainRepository {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    public static volatile DomainRepository instance;
    public final LoginApi api;
    /**
     * While true, a stored domain short-circuits the network lookup. After setEnabled(false),
     * every call queries the server until it is re-enabled.
     */
    public boolean enabled = true;

    public static DomainRepository getInstance() {
        if (instance == null) {
            synchronized (DomainRepository.class) {
                if (instance == null) {
                    instance = new DomainRepository();
                }
            }
        }
        return instance;
    }

    public DomainRepository() {
        api = RetrofitHelper.create(LoginApi.class);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Observable<Domain> getDomainByAccount(String account, boolean rememberId) {
        // A stored domain is reused without any request, but it is still made current so the
        // portal address is registered before the caller's next request.
        Domain selected = enabled ? storedDomain() : null;
        if (selected != null) {
            setCurrentDomain(selected);
            return Observable.just(selected);
        }
        // The lookup response is validated and saved inside map. A failed lookup therefore reaches
        // the subscriber as an ApiException error.
        return api.getDomainByAccount(account).map(result -> keep(result, account));
    }

    public Observable<Domain> getDomainByUnionId(String unionId, boolean rememberId) {
        Domain selected = enabled ? storedDomain() : null;
        if (selected != null) {
            setCurrentDomain(selected);
            return Observable.just(selected);
        }
        return api.getDomainByUnionId(unionId).map(result -> keep(result, ""));
    }

    private Domain storedDomain() {
        // The domain chosen in this session wins over the remembered one. The remembered one is
        // read only when the temporary entry is empty.
        String json = SpHelper.getString("sp_domain_detail_temporary", "");
        if (TextUtils.isEmpty(json)) {
            json = SpHelper.getString("sp_domain_detail", "");
        }
        // Null means neither entry holds a domain, which sends the caller to the server.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Domain.class);
    }

    private Domain keep(SelectAreaDomainBean result, String account) throws ApiException {
        Domain domain = toDomain(result);
        domain.setLoginAccount(account);
        // The result goes only to the temporary entry. sp_domain_detail is left for the caller to
        // set after a successful login.
        SpHelper.putString("sp_domain_detail_temporary", new Gson().toJson(domain));
        setCurrentDomain(domain);
        return domain;
    }

    /**
     * 区域域名查询结果中的域名（带区域名称）；查询失败时抛出服务端的提示
     */
    public Domain toDomain(SelectAreaDomainBean result) throws ApiException {
        // Any of three cases counts as failure: a code other than the string "200", no data, or no
        // domains. For example, code "500" with message "x" throws "x"; with an empty message it
        // throws the default text.
        if (!"200".equals(result.getCode()) || result.getData() == null || result.getData().getDomains() == null) {
            throw new ApiException(TextUtils.isEmpty(result.getMessage()) ? "域名获取失败!" : result.getMessage());
        }
        Domain domain = result.getData().getDomains();
        // Copies the area name from the response's data onto the domain, so getAreaName can show
        // it later.
        domain.setSelectedAreaName(result.getData().name);
        return domain;
    }

    /**
     * 当前使用的区域域名，没有时为 null
     */
    public Domain getCurrentDomain() {
        String json = SpHelper.getString("sp_domain_current", "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Domain.class);
    }

    public void setCurrentDomain(Domain domain) {
        SpHelper.putString("sp_domain_current", new Gson().toJson(domain));
        // Persists the domain and points the portal_url host key in RetrofitHelper at it. Requests
        // aimed at that key go to the new domain from now on.
        RetrofitHelper.putDomain("portal_url", domain.getPortal_url());
    }
}
