/*
 * Plain web activity routed at "/Web/common" that supplies the web view layout for BaseWebActivity
 * and owns a WebHelper for its lifetime.
 */
package com.solrino.module_web.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_web.R;
import com.solrino.module_web.base.BaseWebActivity;

import lib.base.web.helper.WebHelper;

@Route(path = "/Web/common")
public class CommonWebActivity extends BaseWebActivity {
    public WebHelper helper;

    @Override
    public int getLayoutId() {
        return R.layout.web_activity_web_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate; onDestroy releases it before super.onDestroy and skips the
        // release if it was never created.
        helper = new WebHelper(this);
    }

    @Override
    public void onDestroy() {
        if (helper != null) {
            helper.release();
        }
        super.onDestroy();
    }

}
