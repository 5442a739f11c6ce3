/*
 * Forwards user-info, column and combined-info requests to UserInfoApi without a token. The
 * constructor points centeryf_url at its default host, the same key HomeRepo writes, so whichever
 * repository wrote it last decides where these requests go.
 */
package app.service;

import com.solrino.module_main.bean.ColumnInfosResult;
import com.solrino.module_main.bean.TeacherInfoResult;

import app.api.UserInfoApi;

import app.base.network.retrofit.RetrofitHelper;
import app.base.core.repository.BaseRepository;
import com.common.log.Logger;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class UserInfoRepo extends BaseRepository implements UserInfoService {
    public UserInfoApi api;
    public static volatile UserInfoRepo instance;

    public UserInfoRepo() {
        setBaseUrl("https://data.school-portal.example");
        api = RetrofitHelper.create(UserInfoApi.class);
    }

    public static UserInfoRepo getInstance() {
        if (instance == null) {
            synchronized (UserInfoRepo.class) {
                if (instance == null) {
                    instance = new UserInfoRepo();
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
    public Observable<TeacherInfoResult> getUserInfo() {
        return api.getUserInfo();
    }

    @Override
    public Observable<ColumnInfosResult> getColumns() {
        // Logs only that the call was made; the Observable has not run yet, so no result exists to
        // log.
        Logger.info("columnInfosResult:getColumnList");
        return api.getColumns();
    }

    @Override
    public Observable<ResponseBody> getAllInfo() {
        return api.getAllInfo();
    }
}
