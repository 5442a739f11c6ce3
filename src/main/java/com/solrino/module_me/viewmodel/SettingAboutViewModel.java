/*
 * Backs the About settings screen. It starts the dialer and WeChat with Android intents, opens the
 * agreement and privacy pages chosen by build type, and opens a test browser only in debug builds.
 * It also toggles a debug tools flag after five quick taps. The taps are tracked in tapTimestamps
 * and the flag in apmToolsOpen, which is written through SpHelper on each toggle.
 */
package com.solrino.module_me.viewmodel;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.common.module.router.ArouterNav;
import app.navigation.WebNavigator;
import app.base.core.storage.SpHelper;
import com.common.module.util.AgreementUrls;
import com.common.utils.ToastUtils;
import com.solrino.module_me.R;
import com.valrivel.lib_base.config.AppConfig;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

public class SettingAboutViewModel extends BaseViewModel {
    public int tapThreshold = 5;
    /**
     * Sliding window of the last tapThreshold tap times. It is null until the first tap and again
     * after each toggle, so every new toggle needs a fresh run of taps.
     */
    public long[] tapTimestamps = null;
    public boolean apmToolsOpen = AppConfig.getInstance().getConfig().isAPMToolsOpened();

    public SettingAboutViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 打开拨打电话
     */
    public void callPhone() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + getApplication().getString(R.string.me_setting_about_phone_num)));
            // Required because the activity is started from the application context rather than
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            ToastUtils.show(R.string.me_setting_toast_no_phone);
        }
    }

    /**
     * 打开微信
     */
    public void openWeChat() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName componentName = new ComponentName(
                    "com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            getApplication().startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            ToastUtils.show(R.string.me_setting_toast_no_wechat);
        }
    }

    /**
     * 1秒内连续点击5次切换调试模式
     */
    public void handleDebugTap() {
        if (tapTimestamps == null) {
            tapTimestamps = new long[tapThreshold];
        }
        // Shifts the window left by one and puts the newest time last. Example: taps at 10000,
        // 10200, 10400, 10600 and 10800 ms leave 10000 first, and 10800 - 10000 = 800 ≤ 1000, so
        // the flag toggles. If the fifth tap came at 11100 instead, 1100 fails, but a sixth tap at
        // 11200 compares against 10200 and passes.
        System.arraycopy(tapTimestamps, 1, tapTimestamps, 0, tapTimestamps.length - 1);
        tapTimestamps[tapTimestamps.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - tapTimestamps[0] <= 1000) {
            tapTimestamps = null;
            if (apmToolsOpen) {
                apmToolsOpen = false;
            } else {
                apmToolsOpen = true;
            }
            SpHelper.putBoolean("sp_apm_tools_opened", apmToolsOpen);
            ToastUtils.show(apmToolsOpen ? "调试模式打开" : "调试模式关闭");
        }
    }

    /**
     * 打开测试浏览器
     */
    public void openTestWebBrowser() {
        // Outside debug builds this does nothing.
        if (AppConfig.getInstance().getConfig().isDebug()) {
            ArouterNav.navigate("/Me/TestWebBrowserActivity");
        }
    }

    /**
     * 用户协议
     */
    public void openUserAgreement() {
        String url = AgreementUrls.getUserAgreementUrl(AppConfig.getInstance().getConfig().isTeacherApp());
        WebNavigator.getInstance().openUrl(url);
    }

    /**
     * 隐私政策
     */
    public void openPrivacyPolicy() {
        String url = AgreementUrls.getPrivacyPolicyUrl(AppConfig.getInstance().getConfig().isTeacherApp());
        WebNavigator.getInstance().openUrl(url);
    }

}
