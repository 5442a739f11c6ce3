/*
 * Adds no state or behavior of its own; its constructor only passes the application to
 * BaseViewModel.
 */
package com.solrino.module_notify.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

/**
 * 接收人列表页：标题栏返回
 */
public class ReceiverActivityViewModel extends BaseViewModel {

    public ReceiverActivityViewModel(@NonNull Application application) {
        super(application);
    }
}
