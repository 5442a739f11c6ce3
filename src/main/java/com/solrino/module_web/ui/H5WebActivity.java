/*
 * Full-screen web activity: isFullScreen returns true and the native layout is supplied for the
 * base class. A WebHelper lives from onCreate to onDestroy, and CancelAdapt opts the activity out
 * of AutoSize's screen adaptation. Two private helpers set and clear the fullscreen and no-limits
 * window flags.
 */
package com.solrino.module_web.ui;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_web.R;
import com.solrino.module_web.base.BaseNativeWebActivity;
import me.jessyan.autosize.internal.CancelAdapt;

import lib.base.web.helper.WebHelper;

@Route(path = "/Web/h5")
public class H5WebActivity extends BaseNativeWebActivity implements CancelAdapt {
    public WebHelper helper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate has set up the base activity; onDestroy releases it before
        // calling super.
        helper = new WebHelper(this);
    }

    @Override
    public void onDestroy() {
        if (helper != null) {
            helper.release();
        }
        super.onDestroy();
    }

    private void enterFullScreen() {
        // 隐藏状态栏
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Changing flags on the attributes object takes effect only once setAttributes hands it
        // back to the window.
        getWindow().setAttributes(getWindow().getAttributes());
        // 允许布局超出屏幕边界
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void exitFullScreen() {
        // 显示状态栏
        getWindow().getAttributes().flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Clears only the fullscreen bit and leaves other flags, then applies the change the same
        // way.
        getWindow().setAttributes(getWindow().getAttributes());
        // 取消布局超出屏幕边界
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public int getNativeLayoutId() {
        return R.layout.web_activity_native_web_view;
    }

    @Override
    public void initNativeView() {
        super.initNativeView();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
