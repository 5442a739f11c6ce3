/*
 * Wraps one Me-page item and maps its type code to a placeholder text and to whether the item
 * shows a selector.
 */
package com.solrino.module_me.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solrino.module_me.bean.MeItemDataBean;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

public class MePageItemViewModel extends BaseViewModel {

    public MeItemDataBean.MineMainPageBean pageItem;

    public MePageItemViewModel(@NonNull Application application,
                               MeItemDataBean.MineMainPageBean pageItem) {
        super(application);
        this.pageItem = pageItem;
    }

    /**
     * Types "1", "2" and "3" each have a fixed placeholder, and any other type gives an empty
     * string.
     */
    public String getPlaceholderText() {
        String type = pageItem.getType();
        if (type.equals("1")) {
            return "请选择学校";
        } else if (type.equals("2")) {
            return "请选择班级";
        } else if (type.equals("3")) {
            return "99";
        } else {
            return "";
        }
    }

    /**
     * True for exactly the three types that have a placeholder in getPlaceholderText.
     */
    public boolean hasSelector() {
        String type = pageItem.getType();
        return type.equals("1")
                || type.equals("2")
                || type.equals("3");
    }
}
