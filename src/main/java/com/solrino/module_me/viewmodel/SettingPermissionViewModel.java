/*
 * Gives the permission settings screen guide entries parsed from an asset, and opens this app's
 * system details page.
 */
package com.solrino.module_me.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.common.log.Logger;

import app.navigation.UiCacheLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrino.module_me.bean.PermissionGuideEntity;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class SettingPermissionViewModel extends BaseViewModel {
    public SettingPermissionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads permission.json from assets and parses it with Gson into a list. Any exception while
     * reading or parsing is logged and null is returned, so callers must handle null.
     */
    public ArrayList<PermissionGuideEntity> loadPermissionGuides(Context mContext) {
        ArrayList<PermissionGuideEntity> entities = null;
        try {
            String data = UiCacheLoader.getInstance().readAssetText(mContext, "permission.json");
            Gson gson = new Gson();
            // By default Gson builds an ArrayList for a List type, which lets the result go into
            // the ArrayList variable.
            entities = gson.fromJson(data, new TypeToken<List<PermissionGuideEntity>>() {
            }.getType());
        } catch (Exception e) {
            Logger.error("get Permission Config error");
        }
        return entities;
    }

    public void openAppSettings() {
        Intent intent = new Intent();
        // Needed because the activity is started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
        getApplication().startActivity(intent);
    }
}
