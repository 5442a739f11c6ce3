/*
 * Router-registered service that asks the server for version info using the installed version
 * name, and posts the result on a LiveBus key when the server's version differs. init must run
 * first, because checkVersion reads the stored context.
 */
package app.service.impl;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.log.Logger;
import com.valrivel.lib_base.bean.VersionInfoDetail;
import com.valrivel.lib_base.bus.LiveBus;

import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import app.base.utils.JsonUtils;
import app.core.common.service.api.VersionService;
import app.data.remote.VersionRepository;

/**
 * 版本更新检测
 */
@Route(path = "/router_module_version/service_version")
public class VersionModuleService implements VersionService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * @param appCode 应用标志，版本按当前安装的版本号查询
     */
    @Override
    public void checkVersion(String appCode) {
        String current;
        try {
            // current is assigned once and the catch returns, so it stays effectively final and
            // the anonymous observer can read it.
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, nothing is requested or posted.
            return;
        }
        VersionRepository.getInstance().getVersionInfo(current)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<VersionInfoDetail>() {
                    @Override
                    public void onSuccess(VersionInfoDetail info) {
                        // Any difference counts, not only a newer version: installed 2.1.0 against
                        // server 2.0.9 still posts.
                        if (info.data != null && !current.equals(info.data.version)) {
                            // The whole response is serialized to JSON, not just its data.
                            LiveBus.get("lb_key_version_info", String.class).post(JsonUtils.toJson(info));
                        }
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        // Failures are only logged, and no bus event is posted.
                        Logger.w("checkVersion error: " + e.getMessage());
                    }
                });
    }
}
