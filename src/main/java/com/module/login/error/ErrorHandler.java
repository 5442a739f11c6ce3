/*
 * A singleton that decides whether a login error has already been shown to the user; only network
 * errors are handled here.
 */
package com.module.login.error;

import com.common.utils.ToastUtils;

import app.base.net.http.error.RequestException;

/**
 * 登录失败的统一处理。处理了的错误返回 true，调用方不再提示
 */
public class ErrorHandler {
    private static final ErrorHandler INSTANCE = new ErrorHandler();

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 网络不通时给出统一提示；其余错误交给调用方
     *
     * @param loginType 出错的登录方式，"account" 或 "wechat"
     */
    public boolean handle(RequestException e, String loginType) {
        if (e.code == RequestException.NETWORK_ERROR) {
            // showError is a plain toast, so an empty local message shows nothing, yet the method
            // still returns true.
            ToastUtils.showError(e.getLocalMessage());
            return true;
        }
        return false;
    }
}
