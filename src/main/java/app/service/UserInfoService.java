package app.service;

import com.solrino.module_main.bean.ColumnInfosResult;
import com.solrino.module_main.bean.TeacherInfoResult;

import app.base.core.repository.BaseApi;

import e.a.b0;

import k.f0;

/**
 * User info calls. The implementation chooses the host, and callers pass nothing.
 */
public interface UserInfoService extends BaseApi {
    b0<TeacherInfoResult> getUserInfo();
    b0<ColumnInfosResult> getColumns();
    b0<f0> getAllInfo();
}
