/*
 * Runs the portal password check for the cached user. The constructor registers the cached portal
 * URL under portal_url, shared with AuditRepo; checkPassword builds its Authorization value from
 * getCacheUserInfo instead of getAuthorization, and missing data or any exception ends in
 * RxSchedulers.error rather than a request.
 */
package app.service;

import android.text.TextUtils;

import app.api.PasswordCheckApi;

import com.solrino.module_main.bean.CheckPasswordResult;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.bean.Domain;

import app.base.network.retrofit.RetrofitHelper;
import app.base.core.repository.BaseRepository;
import app.base.core.storage.SpHelper;
import app.base.network.retrofit.rx.RxSchedulers;

import io.reactivex.Observable;

public class PasswordRepo extends BaseRepository implements PasswordService {
    public PasswordCheckApi api;
    public static volatile PasswordRepo instance;

    public PasswordRepo() {
        api = RetrofitHelper.create(PasswordCheckApi.class);
        Domain domain = getDomain();
        // Skipped when no domain is cached or its portal URL is empty.
        if (domain != null && !android.text.TextUtils.isEmpty(domain.getPortal_url())) {
            RetrofitHelper.putDomain("portal_url", domain.getPortal_url());
        }
    }

    public static PasswordRepo getInstance() {
        if (instance == null) {
            synchronized (PasswordRepo.class) {
                if (instance == null) {
                    instance = new PasswordRepo();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<CheckPasswordResult> checkPassword() {
        // An empty stored user_info skips straight to the error; the string itself is not read
        // further.
        String json = SpHelper.getString("user_info", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                CacheUserInfo userInfo = getCacheUserInfo();
                if (userInfo != null) {
                    String tokenType = userInfo.getToken_type();
                    String accessToken = userInfo.getAccessToken();
                    // Token type and access token joined by one space: "Bearer" and "abc" give
                    // "Bearer abc".
                    String token = tokenType + " " + accessToken;
                    return api.checkPassword(token);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return RxSchedulers.error(new Exception("checkSimplePassword error."));
    }
}
