/*
 * Contract for home-screen content: four requests that take no arguments, carry no token and each
 * return an Observable of its own result type, on top of BaseApi.
 */
package app.service;

import com.solrino.module_main.bean.AppInfo;
import com.solrino.module_main.bean.PicInfoList;
import com.solrino.module_main.bean.RecommentResult;
import com.solrino.module_main.bean.ShoukebaoResult;

import app.base.core.repository.BaseApi;

import io.reactivex.Observable;

public interface HomeService extends BaseApi {
    Observable<PicInfoList> getPicInfos();

    Observable<ShoukebaoResult> getClassHourPacks();

    Observable<RecommentResult> getPublicResources();

    Observable<AppInfo> getAppInfo();
}
