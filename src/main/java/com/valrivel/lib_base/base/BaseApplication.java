/*
 * Application start-up: records the singleton instance and builds the app configuration from
 * system properties. It then initializes networking, the event bus and skin support, and writes
 * ARouter's route cache before initializing ARouter. Settings is the IAppConfig handed to
 * AppConfig; most of its values come from those properties, while the APM flag is read from shared
 * preferences on each call. The route step must run before ARouter.init, so the cache is in place
 * when ARouter looks it up.
 */
package com.valrivel.lib_base.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valrivel.lib_base.R;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.config.AppConfig;
import com.valrivel.lib_base.global.SPKeyGlobal;
import com.valrivel.lib_base.config.IAppConfig;
import com.valrivel.lib_base.constant.Constant;

import java.util.HashSet;
import java.util.Set;

import app.base.core.storage.SpHelper;
import app.base.network.retrofit.RetrofitHelper;
import app.config.MainBuildConfig;
import skin.support.SkinCompatManager;

/**
 * 应用入口。设置（系统属性）：app.type = teacher（默认）或 parent 选择教师端或家长端；
 * app.server = 服务器地址，设置后中心服务与代码中写死的主机都指向它；app.debug = true 打开调试功能。
 */
public class BaseApplication extends Application {
    /**
     * 编译期生成的 ARouter 路由表，启动时登记给 ARouter（不扫描 dex）
     */
    public static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};

    /**
     * Set at the start of onCreate; null before the application is created.
     */
    private static BaseApplication instance;

    public static Context getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // When app.server is unset or empty, AppConfig gets the built-in base URL, while
        // RetrofitHelper receives the raw value, which is empty in that case.
        String server = System.getProperty("app.server", "");
        // Only the exact value "parent" selects the parent app, so unset, "teacher" or "Parent"
        // all give the teacher app; Boolean.getBoolean is true only when the property reads
        // "true", ignoring case.
        AppConfig.getInstance().config(new Settings(this,
                !"parent".equals(System.getProperty("app.type")),
                server.isEmpty() ? MainBuildConfig.NCP_BASE_URL : server,
                Boolean.getBoolean("app.debug")));
        RetrofitHelper.init(server);
        LiveBus.config(true);
        SkinCompatManager.withoutActivity(this);
        // Must come before ARouter.init so the cache is written first.
        registerRoutes();
        ARouter.init(this);
    }

    /**
     * ARouter 在版本未变时从自己的缓存读取路由表类名，这里把生成的路由表写进该缓存
     */
    private void registerRoutes() {
        // Only tables whose classes load are listed, so a build without, say, an interceptor table
        // just contributes none.
        Set<String> tables = new HashSet<>();
        for (String name : ROUTE_TABLES) {
            try {
                Class.forName(name);
                tables.add(name);
            } catch (ClassNotFoundException e) {
                // 没有这一类路由
            }
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // commit writes synchronously, so the values are stored before ARouter.init runs;
            // storing the current version name and code lets the cache count as up to date.
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the running app's own package; the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 由设置得出的应用配置
     */
    public static class Settings implements IAppConfig {
        private final Context context;
        private final boolean teacherApp;
        private final String centerServerUrl;
        private final boolean debug;

        public Settings(Context context, boolean teacherApp, String centerServerUrl, boolean debug) {
            this.context = context;
            this.teacherApp = teacherApp;
            this.centerServerUrl = centerServerUrl;
            this.debug = debug;
        }

        @Override
        public boolean isDebug() {
            return debug;
        }

        @Override
        public String getDeviceType() {
            return Constant.DEVICE_TYPE;
        }

        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public String getAppName() {
            return context.getString(R.string.app_name);
        }

        @Override
        public int getAppIcon() {
            return 0;
        }

        @Override
        public boolean isTeacherApp() {
            return teacherApp;
        }

        @Override
        public String getAppCode() {
            // Derived from teacherApp, so it is only ever "teacher" or "parent".
            return teacherApp ? "teacher" : "parent";
        }

        @Override
        public String getCenterServerUrl() {
            return centerServerUrl;
        }

        @Override
        public boolean isAPMToolsOpened() {
            // 关于页连点图标切换的调试模式
            return SpHelper.getBoolean(SPKeyGlobal.SP_APM_TOOLS_OPENED, false);
        }
    }
}
