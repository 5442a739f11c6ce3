/*
 * Lazily creates one shared repository that builds the privacy Retrofit API. When the stored
 * domain has a portal address, it registers that address under the "portal_url" key during
 * construction, before any request is made. getUserPrivacy asks the API for the privacy entity at
 * a fixed list address and returns the Observable unsubscribed, so the caller chooses the threads.
 */
package app.data.remote;

import android.text.TextUtils;

import com.solrino.login.bean.UserPrivacyEntity;
import com.valrivel.lib_base.bean.Domain;

import app.base.core.repository.BaseRepository;
import app.base.network.retrofit.RetrofitHelper;
import app.user.login.data.api.PrivacyApi;

import io.reactivex.Observable;

/**
 * 用户隐私协议
 */
public class PrivacyRepository extends BaseRepository implements PrivacyService {
    public static volatile PrivacyRepository instance;
    public PrivacyApi api;

    public static PrivacyRepository getInstance() {
        if (instance == null) {
            synchronized (PrivacyRepository.class) {
                if (instance == null) {
                    instance = new PrivacyRepository();
                }
            }
        }
        return instance;
    }

    public PrivacyRepository() {
        api = RetrofitHelper.create(PrivacyApi.class);
        //设置根地址信息
        Domain domain = getDomain();
        if (domain != null && !TextUtils.isEmpty(domain.getPortal_url())) {
            RetrofitHelper.putDomain("portal_url", domain.getPortal_url());
        }
    }

    @Override
    public Observable<UserPrivacyEntity> getUserPrivacy() {
        return api.getUserPrivacy("http://cms.school-portal.example/A01/A01043/A01043015/list.json");

    }
}
