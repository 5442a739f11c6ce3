/*
 * Backs AuditService with the parent audit endpoints. Each call takes the token from
 * getAuthorization and either forwards it to ParentAuditApi or, when empty, returns
 * RxSchedulers.error with no request. The constructor registers the cached portal URL under
 * portal_url, a key PasswordRepo also writes.
 */
package app.service;

import android.text.TextUtils;

import app.api.ParentAuditApi;

import com.solrino.module_main.bean.AuditDataBean;
import com.valrivel.lib_base.bean.BaseRequestBean;
import com.valrivel.lib_base.bean.Domain;

import app.base.network.retrofit.RetrofitHelper;
import app.base.core.repository.BaseRepository;
import app.base.network.retrofit.rx.RxSchedulers;

import io.reactivex.Observable;

public class AuditRepo extends BaseRepository implements AuditService {
    public ParentAuditApi api;
    public static volatile AuditRepo instance;

    public AuditRepo() {
        api = RetrofitHelper.create(ParentAuditApi.class);
        Domain domain = getDomain();
        // Skipped when no domain is cached or its portal URL is empty, leaving portal_url as it
        // was.
        if (domain != null && !android.text.TextUtils.isEmpty(domain.getPortal_url())) {
            setBaseUrl(domain.getPortal_url());
        }
    }

    public static AuditRepo getInstance() {
        // Double-checked locking: volatile publishes the fully built instance, and the check
        // inside the lock stops two threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (AuditRepo.class) {
                if (instance == null) {
                    instance = new AuditRepo();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setBaseUrl(String url) {
        RetrofitHelper.putDomain("portal_url", url);
    }

    @Override
    public Observable<BaseRequestBean<AuditDataBean>> getAuditInfo() {
        String token = getAuthorization();
        if (!TextUtils.isEmpty(token)) {
            return api.getParentAudit(token);
        }
        return RxSchedulers.error(new Exception("get audit Info is null."));
    }


    @Override
    public Observable<BaseRequestBean<String>> remindAudit() {
        String token = getAuthorization();
        if (!TextUtils.isEmpty(token)) {
            return api.remindAudit(token);
        }
        return RxSchedulers.error(new Exception("remind error."));
    }
}
