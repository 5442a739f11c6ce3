/*
 * Routed service that fetches the privacy agreement data through PrivacyRepository on io threads
 * and caches it as JSON under "user_privacy_version". A successful fetch overwrites the previous
 * value, while a failure only logs a warning and leaves the stored value untouched. Nothing is
 * returned, so readers take the value from preferences after the request completes.
 */
package app.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.login.bean.UserPrivacyEntity;

import app.base.core.router.service.PrivacyVersionService;
import app.base.core.storage.SpHelper;
import com.common.log.Logger;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.utils.JsonUtils;
import app.data.remote.PrivacyRepository;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/router_module_version/privacy_version")
public class PrivacyModuleService implements PrivacyVersionService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void fetchPrivacyVersion() {
        PrivacyRepository.getInstance()
                .getUserPrivacy()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<UserPrivacyEntity>() {

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("getVersionInfo error: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(UserPrivacyEntity userPrivacyEntity) {
                        // Stored as JsonUtils serializes it, so readers parse it back into
                        // UserPrivacyEntity.
                        SpHelper.putString("user_privacy_version", JsonUtils.toJson(userPrivacyEntity));
                    }
                });
    }
}
