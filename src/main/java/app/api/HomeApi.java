/*
 * Declares the home-screen content requests, none of which send an Authorization header; each
 * names a Domain-Name key whose base URL HomeRepo registers through RetrofitHelper.putDomain.
 */
package app.api;

import com.solrino.module_main.bean.AppInfo;
import com.solrino.module_main.bean.PicInfoList;
import com.solrino.module_main.bean.RecommentResult;
import com.solrino.module_main.bean.ShoukebaoResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface HomeApi {
    @GET("/A01/A01043/A01043009/list.json")
    @Headers("Domain-Name: cvfsvcomyf_url")
    Observable<PicInfoList> getPicInfos();

    @GET("/appnode/queryClassHourPackByUserName")
    @Headers("Domain-Name: centeryf_url")
    Observable<ShoukebaoResult> getClassHourPacks();

    @GET("/appnode/publicResInfo")
    @Headers("Domain-Name: centeryf_url")
    Observable<RecommentResult> getPublicResources();

    /**
     * The query values are fixed in the path, so every call requests the same configuration.
     */
    @GET("/yx_app_cfg/data.php?usertype=2&areacode=1.1.1&grade=0001")
    @Headers("Domain-Name: yx_app_cfg_url")
    Observable<AppInfo> getAppInfo();
}
