package com.solrino.module_me.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

/**
 * Adds no state of its own: the skin is kept by the skin library.
 */
public class TestSkinActivityViewModel extends BaseViewModel {

    public TestSkinActivityViewModel(@NonNull Application application) {
        super(application);
    }
}
