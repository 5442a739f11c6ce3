/*
 * Retrofit interface for two GET calls: one sends the current version, type, id and area id as
 * query parameters and returns version details, and the other returns an APK URL for an id.
 */
package app.user.login.data.api;

import com.solrino.login.bean.ApkUrlBean;
import com.valrivel.lib_base.bean.VersionInfoDetail;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 应用版本
 */
public interface VersionApi {

    @Headers("Domain-Name: yjt_root_url")
    @GET("/api/app/version")
    Observable<VersionInfoDetail> getVersionInfo(@Query("currentVersion") String currentVersion, @Query("type") String type,
                                                 @Query("id") String id, @Query("areaId") String areaId);

    @Headers("Domain-Name: yjt_root_url")
    @GET("/api/app/apk")
    Observable<ApkUrlBean> getApkUrl(@Query("id") String id);
}
