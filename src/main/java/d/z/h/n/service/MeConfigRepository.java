/*
 * Lazily created singleton that builds the UserListApi client and maps each role's Me config
 * request straight onto the matching static JSON endpoint. The constructor registers the portal
 * base URL under portal_url only when the domain exists and is non-empty, because every
 * UserListApi call names that key in its Domain-Name header.
 */
package d.z.h.n.service;

import android.text.TextUtils;

import d.z.h.n.api.UserListApi;
import app.base.core.repository.BaseRepository;
import app.base.network.retrofit.RetrofitHelper;
import com.valrivel.lib_base.bean.Domain;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class MeConfigRepository extends BaseRepository implements MeConfigService {

    public UserListApi api;

    public static volatile MeConfigRepository INSTANCE;

    public static MeConfigRepository getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check skip the lock once
        // the instance exists, and the second check inside the lock stops two racing threads from
        // each creating one.
        if (INSTANCE == null) {
            synchronized (MeConfigRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MeConfigRepository();
                }
            }
        }
        return INSTANCE;
    }

    public MeConfigRepository() {
        api = RetrofitHelper.create(UserListApi.class);
        Domain domain = getDomain();
        if (domain != null && !TextUtils.isEmpty(domain.getPortal_url())) {
            RetrofitHelper.putDomain("portal_url", domain.getPortal_url());
        }
    }

    @Override
    public Observable<ResponseBody> getStudentMeConfig() {
        return api.getStudentList();
    }

    @Override
    public Observable<ResponseBody> getParentMeConfig() {
        return api.getParentList();
    }

    @Override
    public Observable<ResponseBody> getTeacherMeConfig() {
        return api.getTeacherList();
    }
}
