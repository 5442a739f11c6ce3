/*
 * Opens web pages and rewrites placeholder urls before doing so. resolveUrl turns app-center urls
 * into addresses on the configured center server and app-area urls into addresses built from a
 * field of the current area Domain, after toAppScheme has mapped the alternate scheme prefixes.
 * openUrl is the general entry point: it sends http urls straight to "/Web/common", resolves
 * placeholder urls first, and hands other schemes to SchemeRouter. openAreaWeb, openWebTitled and
 * openWebWithHeaderFlag resolve an area path and show a toast instead of navigating when the
 * result is empty.
 */
package app.navigation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valrivel.lib_base.R;
import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.config.AppConfig;
import com.valrivel.utils.Utils;

import app.core.base.router.service.AreaService;
import com.common.log.Logger;
import com.common.utils.ToastUtils;

import java.lang.reflect.Field;

public class WebNavigator {
    public static volatile WebNavigator instance;

    public static WebNavigator getInstance() {
        if (instance == null) {
            synchronized (WebNavigator.class) {
                if (instance == null) {
                    instance = new WebNavigator();
                }
            }
        }
        return instance;
    }

    // Replaces the placeholder host with the center server url or the matching Domain field
    public String resolveUrl(String rawUrl) {
        // Normalizing first lets the startsWith tests below see only the app- schemes; a null url
        // stays null and is returned unchanged.
        rawUrl = toAppScheme(rawUrl);
        String result = rawUrl;
        if (!TextUtils.isEmpty(rawUrl)) {
            Uri uri = Uri.parse(rawUrl);
            if (rawUrl.startsWith("app-center://center_url")) {
                String centerServerUrl =
                        AppConfig.getInstance().getConfig().getCenterServerUrl();
                try {
                    result =
                            uri.getSchemeSpecificPart()
                                    .replace(uri.getHost(), centerServerUrl)
                                    .substring(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (rawUrl.startsWith("app-area://")) {
                AreaService areaService =
                        (AreaService)
                                ARouter.getInstance()
                                        .build("/router_module_area/service_area")
                                        .navigation();
                Domain domain = areaService.getDomain();
                if (domain != null) {
                    Field[] fields = domain.getClass().getDeclaredFields();
                    for (int i = 0; i < fields.length; i++) {
                        fields[i].setAccessible(true);
                        if (fields[i].getName().equals(uri.getHost())) {
                            try {
                                String value = (String) fields[i].get(domain);
                                if (value == null) {
                                    Logger.w(uri.getHost() + "is null");
                                    return "";
                                }
                                result =
                                        uri.getSchemeSpecificPart()
                                                .replace(uri.getHost(), value)
                                                .substring(2);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Without a Domain the result is empty, which openAreaWeb and the other area
                    // openers treat as no area chosen.
                    result = "";
                }
            }
        }
        return result;
    }

    public void openWeb(String url, boolean showHeader) {
        ARouter.getInstance()
                .build("/Web/common")
                .withString("url", url)
                .withBoolean("showHeader", showHeader)
                .navigation();
    }

    // The vcom-/example- placeholder schemes callers pass stand for the app- ones
    private String toAppScheme(String url) {
        return url == null ? null : url.replaceFirst("^(vcom|example)-(center|area)://", "app-$2://");
    }

    public void openUrl(String url) {
        url = toAppScheme(url);
        if (TextUtils.isEmpty(url)) {
            showDevelopingHint(Utils.getAppContext());
        } else if (url.startsWith("http")) {
            // Reached for any url starting with "http", which covers https as well.
            ARouter.getInstance().build("/Web/common").withString("url", url).navigation();
        } else if (!url.startsWith("app-area://")
                && !url.startsWith("app-center://center_url")) {
            // Other schemes go to the deep-link router; if the host is neither known host, route
            // returns false and nothing opens.
            SchemeRouter.getInstance().route(Uri.parse(url));
        } else {
            String resolved = getInstance().resolveUrl(url);
            ARouter.getInstance().build("/Web/common").withString("url", resolved).navigation();
        }
    }

    public void showDevelopingHint(Context context) {
        ToastUtils.show(context.getString(R.string.hint_development));
    }

    public void openAreaWeb(String areaPath) {
        String resolved = getInstance().resolveUrl(areaPath);
        // An empty result covers a missing Domain, a null Domain field, and a null or empty input.
        if (TextUtils.isEmpty(resolved)) {
            ToastUtils.show("请先选择区域");
        } else {
            ARouter.getInstance()
                    .build("/Web/common")
                    .withString("url", resolved)
                    .withInt("screenMode", 1)
                    .navigation();
        }
    }

    public void openH5(String url) {
        ARouter.getInstance()
                .build("/Web/h5")
                .withString("url", url)
                .withBoolean("showHeader", false)
                .navigation();
    }

    public void openWebWithBundle(Bundle b) {
        ARouter.getInstance().build("/Web/common").with(b).navigation();
    }

    public void openWebWithHeader(String areaPath) {
        openWebWithHeaderFlag(areaPath, true);
    }

    public void openWebTitled(String areaPath, String title) {
        String resolved = getInstance().resolveUrl(areaPath);
        if (TextUtils.isEmpty(resolved)) {
            ToastUtils.show("请先选择区域");
        } else {
            ARouter.getInstance()
                    .build("/Web/common")
                    .withString("url", resolved)
                    .withString("title", title)
                    .navigation();
        }
    }

    public void openWebWithHeaderFlag(String areaPath, boolean showHeader) {
        String resolved = getInstance().resolveUrl(areaPath);
        if (TextUtils.isEmpty(resolved)) {
            ToastUtils.show("请先选择区域");
        } else {
            ARouter.getInstance()
                    .build("/Web/common")
                    .withString("url", resolved)
                    .withBoolean("showHeader", showHeader)
                    .navigation();
        }
    }
}
