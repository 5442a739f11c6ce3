/*
 * Lazily creates one shared repository for app version checks. The constructor builds the version
 * Retrofit API and registers a fixed root address under "yjt_root_url". getVersionInfo adds the
 * stored host id and the area id of the current domain to the request, and getApkUrl looks up a
 * download address by resource id. Both return unsubscribed Observables, and bad input becomes an
 * error Observable rather than a thrown exception.
 */
package app.data.remote;

import android.text.TextUtils;

import com.solrino.login.bean.ApkUrlBean;
import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.bean.VersionInfoDetail;

import app.base.core.repository.BaseRepository;
import app.base.core.storage.SpHelper;
import app.base.network.retrofit.RetrofitHelper;
import app.user.login.data.api.VersionApi;

import io.reactivex.Observable;

public class VersionRepository extends BaseRepository implements ApkVersionService {
    public static final String DEFAULT_TYPE = "0";

    public static volatile VersionRepository instance;

    public static VersionRepository getInstance() {
        if (instance == null) {
            synchronized (VersionRepository.class) {
                if (instance == null) {
                    instance = new VersionRepository();
                }
            }
        }
        return instance;
    }

    public VersionApi api;

    public VersionRepository() {
        api = RetrofitHelper.create(VersionApi.class);
        RetrofitHelper.putDomain("yjt_root_url", "https://www.school-portal.example");
    }

    @Override
    public Observable<VersionInfoDetail> getVersionInfo(String currentVersion) {
        // Falls back to "-1" when no host id has been saved.
        String id = SpHelper.getString("sp_bizpop_host_data", "-1");
        Domain domain = getDomain();
        // Without an area id no request is sent, and subscribers get onError instead.
        if (domain == null || TextUtils.isEmpty(domain.getAreaId())) {
            return Observable.error(new Exception("缺少域名信息"));
        }
        String area = domain.getAreaId();
        return api.getVersionInfo(currentVersion, DEFAULT_TYPE, id, area);
    }

    @Override
    public Observable<ApkUrlBean> getApkUrl(String id) {
        if (TextUtils.isEmpty(id)) {
            return Observable.error(new Exception("apk resource id is null."));
        }
        return api.getApkUrl(id);
    }
}
