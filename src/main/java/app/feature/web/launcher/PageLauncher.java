/*
 * Opens new windows for web pages. Three of them go through ARouter paths with the caller's bundle
 * as extras. The full-screen video page is started by class name.
 */
package app.feature.web.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 网页打开新窗口：普通网页窗口 /Web/common、全屏网页 /Web/h5、视频网页 /Web/video、全屏视频播放页
 */
public class PageLauncher {
    /**
     * Eager stateless singleton. Every call takes the activity and bundle as arguments.
     */
    private static final PageLauncher INSTANCE = new PageLauncher();

    public static PageLauncher getInstance() {
        return INSTANCE;
    }

    public void openWindow(Activity activity, Bundle bundle) {
        ARouter.getInstance().build("/Web/common").with(bundle).navigation(activity);
    }

    public void openFullScreenWindow(Activity activity, Bundle bundle) {
        ARouter.getInstance().build("/Web/h5").with(bundle).navigation(activity);
    }

    public void openVideoWindow(Activity activity, Bundle bundle) {
        ARouter.getInstance().build("/Web/video").with(bundle).navigation(activity);
    }

    /**
     * 全屏视频播放页（播放器模块的 VideoParentActivity）
     */
    public void openVideoFullPage(Activity activity, Bundle bundle) {
        // Targets the player activity by class name string, so this module has no compile-time
        // dependency on the player.
        Intent intent = new Intent().setClassName(activity, "com.brabedor.player.custom.parent.VideoParentActivity").putExtras(bundle);
        // If that activity is not installed in this build, nothing happens and no error is shown.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
