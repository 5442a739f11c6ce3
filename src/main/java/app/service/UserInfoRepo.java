package app.service;

import com.solrino.module_main.bean.ColumnInfosResult;
import com.solrino.module_main.bean.TeacherInfoResult;

import app.api.UserInfoApi;

import app.base.network.retrofit.RetrofitHelper;
import app.base.core.repository.BaseRepository;
import app.base.common.log.LogUtils;

import e.a.b0;

import k.f0;

public class UserInfoRepo extends BaseRepository implements UserInfoService {
    public UserInfoApi api;
    public static volatile UserInfoRepo instance;

    /**
     * Points centeryf_url at the data host. HomeRepo writes the same key, so whichever ran last
     * decides the host.
     */
    public UserInfoRepo() {
        setBaseUrl("https://data.school-portal.example");
        api = RetrofitHelper.create(UserInfoApi.class);
    }

    /**
     * Lazy singleton, double-checked over the volatile field.
     */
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

    /**
     * Changing this redirects every API that uses the centeryf_url key, HomeApi included.
     */
    @Override
    public void setBaseUrl(String url) {
        RetrofitHelper.setUrl("centeryf_url", url);
    }

    @Override
    public b0<TeacherInfoResult> getUserInfo() {
        return api.getUserInfo();
    }

    @Override
    public b0<ColumnInfosResult> getColumns() {
        LogUtils.log("columnInfosResult:getColumnList");
        return api.getColumns();
    }

    @Override
    public b0<f0> getAllInfo() {
        return api.getAllInfo();
    }
}
