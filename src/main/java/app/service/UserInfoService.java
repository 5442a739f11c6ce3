/*
 * Contract for user-related content, each an Observable; getAllInfo stays a raw ResponseBody,
 * leaving parsing to the caller.
 */
package app.service;

import com.solrino.module_main.bean.ColumnInfosResult;
import com.solrino.module_main.bean.TeacherInfoResult;

import app.base.core.repository.BaseApi;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface UserInfoService extends BaseApi {
    Observable<TeacherInfoResult> getUserInfo();
    Observable<ColumnInfosResult> getColumns();
    Observable<ResponseBody> getAllInfo();
}
