/*
 * Fetches each role's Me config from MeConfigRepository and stores the raw response text through
 * UiCacheLoader. init turns cache reading on. cacheMeConfig chooses between the student and parent
 * requests by role, while cacheTeacherMeConfig always requests the teacher file. Each request runs
 * on the io scheduler and delivers to the main thread, where the body is read and saved under a
 * key for that role. Failures are logged or passed to the base observer, and they write nothing.
 */
package com.app.me.ui;

import android.content.Context;

import d.z.h.n.service.MeConfigRepository;
import app.navigation.UiCacheLoader;
import com.base.common.module.service.IUiConfigService;
import app.base.core.util.RoleUtils;
import com.common.log.Logger;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * ARouter registers the service under this path, so other modules can look it up by path through
 * IUiConfigService without a direct reference.
 */
@Route(
        path = "/router_module_uiconfig/service_uiconfig")
public class UiConfigService implements IUiConfigService {

    @Override
    public void init(Context context) {
        // Once the service runs, the menus it cached are read back instead of the bundled ones.
        UiCacheLoader.getInstance().setCacheEnabled(true);
    }

    @Override
    public void cacheMeConfig() {
        // Any role that is not a student falls through to the parent request. The teacher file is
        // fetched only by cacheTeacherMeConfig.
        if (RoleUtils.isStudent()) {
            MeConfigRepository.getInstance().getStudentMeConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody body) {
                            // A null body stores nothing, so this code leaves the value already
                            // saved under the key untouched.
                            if (body != null) {
                                try {
                                    // body.string() reads the whole response as text here on the
                                    // main thread. Any read or save error is caught and printed,
                                    // and nothing is stored.
                                    String uiConfig = body.string();
                                    saveToPrefs("sp_ui_cache_me_student", uiConfig);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(RequestException exception) {
                            // A request failure only logs a warning and leaves the cached config
                            // as it was.
                            Logger.w("getStudentMeConfig error: " + exception.getMessage());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Other errors are handled by ApiObserver's own onError.
                            super.onError(e);
                        }
                    });
        } else {
            MeConfigRepository.getInstance().getParentMeConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody body) {
                            if (body != null) {
                                try {
                                    String uiConfig = body.string();
                                    saveToPrefs("sp_ui_cache_me_parent", uiConfig);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(RequestException exception) {
                            Logger.w("getParentMeConfig error: " + exception.getMessage());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    @Override
    public void cacheTeacherMeConfig() {
        // Unlike cacheMeConfig, this makes no role check: it always fetches the teacher file and
        // stores it under the teacher key.
        MeConfigRepository.getInstance().getTeacherMeConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        if (body != null) {
                            try {
                                String uiConfig = body.string();
                                saveToPrefs("sp_ui_cache_me_teacher", uiConfig);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(RequestException exception) {
                        Logger.w("getTeacherMeConfig error: " + exception.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * All three roles write their cache through this method, and the key decides which role's
     * entry is overwritten.
     */
    private void saveToPrefs(String key, String value) {
        UiCacheLoader.getInstance().saveUiCache(key, value);
    }
}
