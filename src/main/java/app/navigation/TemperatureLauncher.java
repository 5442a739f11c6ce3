/*
 * Gathers the logged-in user from LoginService and the area Domain from AreaService, both looked
 * up through ARouter, to validate them or to open the temperature screen. openTemperature packs
 * the user name, formatted real name and access token into a JSON string and passes it as the
 * "data" extra to "/Health/temperature". checkUserInfo performs a similar check but only reports
 * problems by throwing.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.bean.Domain;

import com.common.module.router.ArouterNav;
import app.core.base.router.service.AreaService;
import app.base.core.router.service.LoginService;
import com.common.base.util.StringUtils;

import org.json.JSONObject;

public class TemperatureLauncher {
    public static volatile TemperatureLauncher instance;

    public static TemperatureLauncher getInstance() {
        if (instance == null) {
            synchronized (TemperatureLauncher.class) {
                if (instance == null) {
                    instance = new TemperatureLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * Returns normally only when user info with a school name and a Domain with a portal url both
     * exist; otherwise it throws, with the missing-user message checked before the portal-url
     * message.
     */
    public void checkUserInfo(Context context) throws Exception {
        AreaService areaService =
                (AreaService) ARouter.getInstance().build("/router_module_area/service_area").navigation();
        // A missing AreaService or LoginService leaves the value null, which then fails the check
        // below rather than throwing a NullPointerException.
        Domain domain = null;
        if (areaService != null) {
            domain = areaService.getDomain();
        }
        CacheUserInfo cacheUserInfo = null;
        LoginService loginService =
                (LoginService) ARouter.getInstance().build("/router_module_login/service_login").navigation();
        if (loginService != null && loginService.getCacheUserInfo() != null) {
            cacheUserInfo = loginService.getCacheUserInfo();
        }
        if (cacheUserInfo == null
                || domain == null
                || TextUtils.isEmpty(cacheUserInfo.getSchoolName())) {
            throw new Exception("缺少用户信息");
        } else if (TextUtils.isEmpty(domain.getPortal_url())) {
            throw new Exception("用户数据更新，请重新登录");
        }
    }

    public void openTemperature(Context context) {
        String data = "";
        try {
            AreaService areaService =
                    (AreaService) ARouter.getInstance().build("/router_module_area/service_area").navigation();
            Domain domain = null;
            if (areaService != null) {
                domain = areaService.getDomain();
            }
            CacheUserInfo cacheUserInfo = null;
            LoginService loginService =
                    (LoginService) ARouter.getInstance().build("/router_module_login/service_login").navigation();
            if (loginService != null && loginService.getCacheUserInfo() != null) {
                cacheUserInfo = loginService.getCacheUserInfo();
            }
            // Unlike checkUserInfo, the access token rather than the school name must be present
            // here, since the token goes into the JSON as "ut".
            if (cacheUserInfo == null
                    || domain == null
                    || TextUtils.isEmpty(cacheUserInfo.getAccessToken())) {
                throw new Exception("缺少用户信息");
            } else if (TextUtils.isEmpty(domain.getPortal_url())) {
                throw new Exception("用户数据更新，请重新登录");
            } else {
                // Keys are fixed: "id" holds the user name, "real_name" the formatted real name,
                // "ut" the token, and "upload_server" is always empty.
                JSONObject object = new JSONObject();
                object.put("id", cacheUserInfo.getUserName());
                object.put("real_name", StringUtils.formatRealName(cacheUserInfo.getRealName()));
                object.put("ut", cacheUserInfo.getAccessToken());
                object.put("upload_server", "");
                data = object.toString();
            }
        } catch (Exception e) {
            // Any failure, including a JSONException from put, is printed and shown in a toast
            // with the exception text.
            e.printStackTrace();
            if (TextUtils.isEmpty("")) {
                Toast.makeText(context, "测温记录，打开失败: " + e.toString(), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        ArouterNav.navigateWithBundle("/Health/temperature", bundle);
    }
}
