/*
 * Supplies JSON text for UI screens, taking it from SpHelper when caching is switched on and
 * otherwise from a bundled asset chosen by the storage key. assetNameFor maps each known key to
 * its asset name, and readAssetText reads that asset into one string. saveUiCache stores values
 * whatever the cacheEnabled setting, but loadUiCache reads them back only while it is true.
 */
package app.navigation;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import app.base.core.storage.SpHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class UiCacheLoader {
    public static volatile UiCacheLoader instance;
    /**
     * Starts false, so until setCacheEnabled(true) every load reads the asset.
     */
    public boolean cacheEnabled = false;

    public static UiCacheLoader getInstance() {
        if (instance == null) {
            synchronized (UiCacheLoader.class) {
                if (instance == null) {
                    instance = new UiCacheLoader();
                }
            }
        }
        return instance;
    }

    // Uses the stored value when caching is on, else falls back to the bundled asset
    public String loadUiCache(Context context, String spKey) {
        String cached = "";
        if (isCacheEnabled()) {
            cached = SpHelper.getString(spKey, "");
        }
        // An empty stored value also falls back to the asset, so a key saved as an empty string
        // behaves like a missing one.
        if (TextUtils.isEmpty(cached)) {
            cached = readAssetText(context, assetNameFor(spKey));
        }
        return cached;
    }

    public void saveUiCache(String key, String value) {
        SpHelper.putString(key, value);
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    // Returns the asset's lines joined and trimmed, or an empty string when reading fails
    public String readAssetText(Context context, String sourcePath) {
        StringBuilder text = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader =
                    new BufferedReader(new InputStreamReader(assetManager.open(sourcePath)));
            String strLine;
            while ((strLine = bufferedReader.readLine()) != null) {
                // Lines are appended without separators, so a two-line file "{" and "}" becomes
                // "{}"; this suits JSON but not text whose line breaks matter.
                text.append(strLine);
            }
        } catch (Exception e) {
            // Clearing here means a read that fails halfway returns an empty string rather than a
            // partial file.
            text.delete(0, text.length());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return text.toString().trim();
    }

    public String assetNameFor(String spKey) {
        switch (spKey) {
            case "sp_ui_cache_main_teacher":
                return "teacher_app_main_menu.json";
            case "sp_ui_cache_home_teacher":
                return "teacher_app_home_class_list.json";
            case "sp_ui_cache_me_teacher":
                return "teacherList.json";
            case "sp_ui_cache_main_parent":
                return "parent_app_main_menu.json";
            case "sp_ui_cache_me_parent":
                return "parentList.json";
            case "sp_ui_cache_me_student":
                return "studentList.json";
            case "sp_ui_cache_contact_menu":
                return "app_hdxx_menu.json";
            // Unknown keys map to an empty asset name.
            default:
                return "";
        }
    }
}
