/*
 * Wraps ARouter by building a postcard from a path and navigating it, optionally with extras or
 * for a result.
 */
package com.common.module.router;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter 路由跳转与服务获取
 */
public class ArouterNav {

    /**
     * 打开路由：页面路由启动页面，服务路由返回服务实例；没有对应的路由时返回 null
     */
    public static Object navigate(String path) {
        try {
            return ARouter.getInstance().build(path).navigation();
        } catch (HandlerException e) {
            // 只有一段的路径（如 /nowhere）没有分组，ARouter 不能解析
            return null;
        }
    }

    public static Object navigateWithBundle(String path, Bundle bundle) {
        // Unlike navigate, this method does not catch a HandlerException from a malformed path, so
        // it reaches the caller.
        return ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /**
     * 打开页面并等待结果，结果回到 activity 的 onActivityResult
     */
    public static void navigateForResult(Activity activity, String path, int requestCode) {
        // The activity receives this requestCode again with the result, so each page opened this
        // way needs its own code.
        ARouter.getInstance().build(path).navigation(activity, requestCode);
    }
}
