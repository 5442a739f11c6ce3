package com.solrino.module_me.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.module.skin.model.SkinConfig;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

/**
 * Only hands the skin config to BaseViewModel and adds no state of its own.
 */
public class TestSkinActivityViewModel extends BaseViewModel {

    public TestSkinActivityViewModel(@NonNull Application application, SkinConfig config) {
        super(application, config);
    }
}
