/*
 * Routes the app at launch and then finishes itself. A user counts as logged in only when the
 * login service resolves and returns cached user info. Logged-in users go to the main page, and
 * any incoming intent URI is also handed to SchemeRouter; everyone else goes to the login page.
 */
package com.solrino.login.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.module.router.ArouterNav;

import app.base.core.router.service.LoginService;
import app.navigation.SchemeRouter;

/**
 * 启动页：已登录的用户进入主页（带深度链接时由 SchemeRouter 打开链接的页面），其他人进入登录页
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginService loginService = (LoginService) ArouterNav.navigate("/router_module_login/service_login");
        boolean loggedIn = loginService != null && loginService.getCacheUserInfo() != null;
        Uri link = getIntent().getData();
        if (loggedIn && link != null) {
            // 主页在下，链接的页面在上（SchemeRouter 不认识的链接只留下主页）
            ARouter.getInstance().build("/Main/MainActivity").navigation(this);
            SchemeRouter.getInstance().route(link);
            // The return stops the general navigation below from opening the main page a second
            // time.
            finish();
            return;
        }
        ARouter.getInstance().build(loggedIn ? "/Main/MainActivity" : "/Login/login").navigation(this);
        finish();
    }
}
