/*
 * Holds the homework screen title as LiveData, seeded with a fixed label by an instance
 * initializer.
 */
package com.solrino.module_main.ui.homework;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 ** Description: 作业
 *
 */
public class HwFragmentViewModel extends ViewModel {

    public MutableLiveData<String> title = new MutableLiveData<>();

    {
        title.setValue("作业");
    }

    public LiveData<String> getTitle(){
        return title;
    }
}
