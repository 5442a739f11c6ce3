/*
 * Declares two RxJava version queries: version details for the current version string, and the APK
 * download address for an id.
 */
package app.data.remote;

import com.solrino.login.bean.ApkUrlBean;
import com.valrivel.lib_base.bean.VersionInfoDetail;

import io.reactivex.Observable;

/**
 * 应用版本
 */
public interface ApkVersionService {

    Observable<VersionInfoDetail> getVersionInfo(String currentVersion);

    Observable<ApkUrlBean> getApkUrl(String id);
}
