/*
 * Adds nothing to BaseViewModel beyond passing the application on; onBackClick, used by the
 * activity, is inherited.
 */
package com.solrino.module_main.ui.guest;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

/**
 * 游客提示框：关闭时结束页面（onBackClick）
 */
public class GuestModeViewModel extends BaseViewModel {

    public GuestModeViewModel(@NonNull Application application) {
        super(application);
    }
}
