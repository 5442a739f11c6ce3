/*
 * Holds two LiveData values, a title string and a loading flag, each created lazily by its getter
 * with a default of an empty string or false; the constructor creates the title at once.
 * initServices starts the SDK with the debug flag. It then looks up each module service by its
 * ARouter path and calls its start method, skipping any that the router returns as null, and sets
 * loading to the guest-mode state.
 */
package com.solrino.module_main.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.valrivel.lib_base.config.AppConfig;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import com.alibaba.android.arouter.launcher.ARouter;

import app.base.core.sdk.manager.SdkManager;
import app.core.common.service.api.ChatService;
import app.core.common.service.api.ContactService;
import com.base.common.module.service.IUiConfigService;
import com.base.common.module.service.ModuleService;
import app.core.common.service.api.VersionService;
import app.navigation.GuestModeGuard;

public class MainActivityViewModel extends BaseViewModel {

    /**
     * These are public but stay null until the matching getter runs, so read them through getTitle
     * and getLoading.
     */
    public MutableLiveData<String> title;
    public MutableLiveData<Boolean> loading;

    public MainActivityViewModel(Application application) {
        super(application);
        getTitle();
    }

    /**
     * Calls setValue, which LiveData allows only on the main thread, so this must be called from
     * there.
     */
    public void initServices() {
        //初始化SDK
        SdkManager.getInstance().init(getApplication(), AppConfig.getInstance().getConfig().isDebug());
        //通讯录服务
        ContactService contactService = (ContactService) ARouter.getInstance().build("/router_module_contact/service_contact").navigation();
        if (contactService != null) {
            contactService.loadContacts();
        }

        //版本更新检测
        VersionService versionService = (VersionService) ARouter.getInstance().build("/router_module_version/service_version").navigation();
        if (versionService != null) {
            versionService.checkVersion(AppConfig.getInstance().getConfig().getAppCode());
        }

        getLoading().setValue(GuestModeGuard.getInstance().isGuest());

        //im服务
        ChatService chatService = (ChatService) ARouter.getInstance().build("/router_module_im/service_chat").navigation();
        if (chatService != null) {
            chatService.initChat();
        }
        //消息服务：从服务器刷新消息中心的消息
        ModuleService messageService = (ModuleService) ARouter.getInstance().build("/router_module_message/service_message").navigation();
        if (messageService != null) {
            messageService.refresh();
        }
        //UI 全局配置服务
        IUiConfigService config = (IUiConfigService) ARouter.getInstance().build("/router_module_uiconfig/service_uiconfig").navigation();
        if(config != null){
            // The teacher app caches the teacher variant of the me-page config. Any other app
            // caches the default one.
            if (AppConfig.getInstance().getConfig().isTeacherApp()) {
                config.cacheTeacherMeConfig();
            } else {
                config.cacheMeConfig();

            }
        }
    }

    public MutableLiveData<Boolean> getLoading() {
        if (loading == null) {
            loading = new MutableLiveData<>();
            loading.setValue(false);
        }
        return loading;
    }

    public MutableLiveData<String> getTitle() {
        if (title == null) {
            title = new MutableLiveData<>();
            title.setValue("");
        }
        return title;
    }

    public void setTitle(String string) {
        getTitle().setValue(string);
    }

}
