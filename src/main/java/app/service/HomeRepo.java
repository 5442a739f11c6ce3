/*
 * Serves home-screen content by forwarding to HomeApi without a token. Each endpoint's base URL is
 * kept by RetrofitHelper under a Domain-Name key; the constructor sets centeryf_url, and three of
 * the four getters re-register their key right before calling. UserInfoRepo writes centeryf_url
 * too, so the last write decides the host for both.
 */
package app.service;

import com.solrino.module_main.bean.AppInfo;
import com.solrino.module_main.bean.PicInfoList;
import com.solrino.module_main.bean.RecommentResult;
import com.solrino.module_main.bean.ShoukebaoResult;

import app.api.HomeApi;

import app.base.network.retrofit.RetrofitHelper;
import app.base.core.repository.BaseRepository;

import io.reactivex.Observable;

public class HomeRepo  extends BaseRepository implements HomeService {
    public HomeApi api;
    public static volatile HomeRepo instance;

    public HomeRepo() {
        setBaseUrl("https://data.school-portal.example");
        api = RetrofitHelper.create(HomeApi.class);
    }

    public static HomeRepo getInstance() {
        if (instance == null) {
            synchronized (HomeRepo.class) {
                if (instance == null) {
                    instance = new HomeRepo();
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
        RetrofitHelper.putDomain("centeryf_url", url);
    }

    @Override
    public Observable<PicInfoList> getPicInfos() {
        // Only this method uses the cvfsvcomyf_url key, so it is registered here on each call.
        RetrofitHelper.putDomain("cvfsvcomyf_url", "https://files.school-portal.example/");
        return api.getPicInfos();
    }


    @Override
    public Observable<ShoukebaoResult> getClassHourPacks() {
        // Resets centeryf_url to the default, overriding any URL given to setBaseUrl;
        // getPublicResources does not, and uses whatever the key holds.
        RetrofitHelper.putDomain("centeryf_url", "https://data.school-portal.example");
        return api.getClassHourPacks();
    }

    @Override
    public Observable<RecommentResult> getPublicResources() {
        return api.getPublicResources();
    }

    @Override
    public Observable<AppInfo> getAppInfo() {
        RetrofitHelper.putDomain("yx_app_cfg_url", "https://192.168.119.57/");
        return api.getAppInfo();
    }
}
