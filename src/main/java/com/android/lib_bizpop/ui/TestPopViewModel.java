/*
 * View model for the pop-up test screen; it adds nothing to BaseViewModel beyond passing the
 * application through.
 */
package com.android.lib_bizpop.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

/**
 * 弹窗测试页的 ViewModel
 */
public class TestPopViewModel extends BaseViewModel {

    public TestPopViewModel(@NonNull Application application) {
        super(application);
    }
}
