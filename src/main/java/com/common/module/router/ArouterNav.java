package com.common.module.router;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter 路由跳转与服务获取
 */
public class ArouterNav {

    /**
     * 打开路由：页面路由启动页面，服务路由返回服务实例；没有对应的路由时返回 null
     */
    public static Object navigate(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    public static Object navigateWithBundle(String path, Bundle bundle) {
        return ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * 打开页面并等待它的结果（回到 activity 的 onActivityResult）
     */
    public static void navigateForResult(Activity activity, String path, int requestCode) {
        ARouter.getInstance().build(path).navigation(activity, requestCode);
    }
}
