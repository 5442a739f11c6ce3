/*
 * Backs the main settings screen. Each getter creates its LiveData on first use and seeds it once
 * from SpHelper: notification, ring and vibration default to true, mobile play to false and the
 * remind duration to "永不". Stored values are not read again after that. The other methods route to
 * the about, account security, remind and repair pages or log out through the login service.
 */
package com.solrino.module_me.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.module.router.ArouterNav;
import app.base.core.router.service.LoginService;
import app.base.core.storage.SpHelper;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

public class SettingActivityViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> notifyEnabled;
    public MutableLiveData<Boolean> ringEnabled;
    public MutableLiveData<Boolean> vibrationEnabled;
    public MutableLiveData<Boolean> mobilePlayEnabled;
    public MutableLiveData<String> remindDuration;
    public MutableLiveData<String> remindTimeText;

    public SettingActivityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The stored duration is a display string, not a number, so it goes into the LiveData
     * unchanged.
     */
    public MutableLiveData<String> getRemindDuration() {
        if (remindDuration == null) {
            remindDuration = new MutableLiveData<>();
            remindDuration.setValue(SpHelper.getString("time_remind_lenth", "永不"));
        }
        return remindDuration;
    }

    public MutableLiveData<Boolean> getMobilePlayEnabled() {
        if (mobilePlayEnabled == null) {
            mobilePlayEnabled = new MutableLiveData<>();
            mobilePlayEnabled.setValue(SpHelper.getBoolean("setting_mobile_play_switch", false));
        }
        return mobilePlayEnabled;
    }

    public MutableLiveData<Boolean> getNotifyEnabled() {
        if (notifyEnabled == null) {
            notifyEnabled = new MutableLiveData<>();
            notifyEnabled.setValue(SpHelper.getBoolean("push_notify_swith", true));
        }
        return notifyEnabled;
    }

    public MutableLiveData<Boolean> getRingEnabled() {
        if (ringEnabled == null) {
            ringEnabled = new MutableLiveData<>();
            // Reads the same key and default as RemindViewModel.getRingEnabled, so both screens
            // start from the same stored value.
            ringEnabled.setValue(SpHelper.getBoolean("push_ring_swith", true));
        }
        return ringEnabled;
    }

    public MutableLiveData<Boolean> getVibrationEnabled() {
        if (vibrationEnabled == null) {
            vibrationEnabled = new MutableLiveData<>();
            vibrationEnabled.setValue(SpHelper.getBoolean("push_vibration_swith", true));
        }
        return vibrationEnabled;
    }

    /**
     * 打开关于我们界面
     */
    public void openAboutPage() {
        ArouterNav.navigate("/Me/SettingAboutActivity");
    }

    /**
     * 打开账号与安全界面
     */
    public void openAccountSecurity() {
        ArouterNav.navigate("/Me/AccountSecurityActivity");
    }

    /**
     * 打开提醒界面
     */
    public void openRemindPage() {
        ArouterNav.navigate("/Me/RemindActivity");
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Looks up the login service by router path, and logout does nothing when the service
        // cannot be found.
        LoginService loginService = (LoginService) ARouter.getInstance()
                .build("/router_module_login/service_login").navigation();
        if (loginService != null) {
            loginService.logout(getApplication());
        }
    }

    /**
     * 打开修复工具
     */
    public void openRepairTools() {
        ArouterNav.navigate("/Help/RepairToolsActivity");
    }
}
