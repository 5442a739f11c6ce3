/*
 * Backs the repair tools screen. It holds the app cache size and the flag for using the system web
 * kernel, and opens the network check. The flag is loaded from SharedPreferences at construction,
 * and an observer attached forever writes every later value back. That observer is detached when
 * the ViewModel is cleared.
 */
package com.valrivel.tools.help.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.common.module.router.ArouterNav;
import com.valrivel.lib_base.global.SPKeyGlobal;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import app.base.core.storage.SpHelper;
import d.z.h.cache.CacheUtils;

/**
 * 修复工具：缓存大小与清理、H5 使用系统内核的开关（保存在 sp_web_kernel_switch_system），网络检测入口
 */
public class RepairToolsViewModel extends BaseViewModel {
    private final MutableLiveData<String> cacheSize = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isSwitchKernelOpen = new MutableLiveData<>();
    /**
     * A null value is stored as false, so the preference always holds a definite boolean.
     */
    private final Observer<Boolean> saveKernelSwitch =
            open -> SpHelper.putBoolean(SPKeyGlobal.SP_WEB_KERNEL_SWITCH_SYSTEM, Boolean.TRUE.equals(open));

    public RepairToolsViewModel(@NonNull Application application) {
        super(application);
        // The cache size is computed once on construction on the calling thread and refreshed only
        // by clearCache.
        cacheSize.setValue(CacheUtils.getTotalCacheSize(application));
        isSwitchKernelOpen.setValue(SpHelper.getBoolean(SPKeyGlobal.SP_WEB_KERNEL_SWITCH_SYSTEM, false));
        // LiveData delivers its current value to a new observer at once, so the loaded flag is
        // written back once here. After that, any setValue on the LiveData from
        // getIsSwitchKernelOpen is persisted.
        isSwitchKernelOpen.observeForever(saveKernelSwitch);
    }

    /**
     * 缓存大小
     */
    public MutableLiveData<String> getCacheSize() {
        return cacheSize;
    }

    /**
     * H5 是否使用系统内核
     */
    public MutableLiveData<Boolean> getIsSwitchKernelOpen() {
        return isSwitchKernelOpen;
    }

    /**
     * 清理缓存，再显示清理后的大小
     */
    public void clearCache() {
        CacheUtils.clearAppCache(getApplication());
        // The size is re-read after clearing, so the screen shows what remains rather than
        // assuming zero.
        cacheSize.setValue(CacheUtils.getTotalCacheSize(getApplication()));
    }

    /**
     * 打开网络检测
     */
    public void openNetworkCheck() {
        // This path matches the @Route on NetworkCheckActivity.
        ArouterNav.navigate("/Help/NetworkCheckActivity");
    }

    @Override
    protected void onCleared() {
        // observeForever has no lifecycle owner, so the observer must be removed explicitly here.
        isSwitchKernelOpen.removeObserver(saveKernelSwitch);
    }
}
