/* Stand-in for the WeChat mini-program launcher (an outside SDK): only tells the user. */
package app.lib.share;

import android.app.Activity;

import com.common.utils.ToastUtils;

/**
 * 打开微信小程序。应用不带微信 SDK，只提示
 */
public class MiniProgramLauncher {
    private final Activity activity;

    public MiniProgramLauncher(Activity activity) {
        this.activity = activity;
    }

    public void open(String path) {
        activity.runOnUiThread(() -> ToastUtils.show("未安装微信，无法打开小程序"));
    }
}
