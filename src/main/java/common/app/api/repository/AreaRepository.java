/*
 * Lazily creates one shared repository around the Retrofit AreaApi and forwards the area list and
 * area domain queries to it. Both return the API's Observable unchanged, leaving threading and
 * subscription to the caller.
 */
package common.app.api.repository;

import com.valrivel.lib_base.bean.SelectArea;
import com.valrivel.lib_base.bean.SelectAreaDomainBean;

import app.base.network.retrofit.RetrofitHelper;
import app.user.login.data.api.AreaApi;
import io.reactivex.Observable;

/**
 * 区域列表与区域域名
 */
public class AreaRepository {
    public static volatile AreaRepository instance;
    public final AreaApi api;

    /**
     * Double-checked locking: volatile makes a fully built instance visible, and the second null
     * check inside the lock stops two threads from each creating one.
     */
    public static AreaRepository getInstance() {
        if (instance == null) {
            synchronized (AreaRepository.class) {
                if (instance == null) {
                    instance = new AreaRepository();
                }
            }
        }
        return instance;
    }

    public AreaRepository() {
        // The Retrofit service is built once per repository and reused by both queries.
        api = RetrofitHelper.create(AreaApi.class);
    }

    public Observable<SelectArea> getAreaList(String parentId) {
        return api.getAreaList(parentId);
    }

    public Observable<SelectAreaDomainBean> getAreaDomain(String areaId) {
        return api.getAreaDomain(areaId);
    }
}
