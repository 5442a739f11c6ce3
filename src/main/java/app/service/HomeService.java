package app.service;

import com.solrino.module_main.bean.AppInfo;
import com.solrino.module_main.bean.PicInfoList;
import com.solrino.module_main.bean.RecommentResult;
import com.solrino.module_main.bean.ShoukebaoResult;

import app.base.core.repository.BaseApi;

import e.a.b0;

/**
 * Home page data. The implementation picks each call's host.
 */
public interface HomeService extends BaseApi {
    b0<PicInfoList> getPicInfos();

    b0<ShoukebaoResult> getClassHourPacks();

    b0<RecommentResult> getPublicResources();

    b0<AppInfo> getAppInfo();
}
