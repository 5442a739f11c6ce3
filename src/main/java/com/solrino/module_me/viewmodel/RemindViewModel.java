package com.solrino.module_me.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.module.router.ArouterNav;
import app.base.core.storage.SpHelper;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

public class RemindViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> ringEnabled;

    public RemindViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Read from SpHelper once, on first access, with true as the default (as on the settings
     * screen). Later stored changes are not reflected here.
     */
    public MutableLiveData<Boolean> getRingEnabled() {
        if (ringEnabled == null) {
            ringEnabled = new MutableLiveData<>();
            ringEnabled.setValue(SpHelper.getBoolean("push_ring_swith", true));
        }
        return ringEnabled;
    }

    /**
     * 打开主设置界面
     */
    public void openMainSettings() {
        ArouterNav.navigate("/Main/SettingActivity");
    }
}
