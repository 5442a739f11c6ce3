/* Stand-in for the WeChat mini-program launcher (an outside SDK): records which mini program was opened and
 * answers as opened. */
package app.lib.share;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开微信小程序。应用不带微信 SDK：记下打开的小程序路径
 */
public class MiniProgramLauncher {
    private static final List<String> OPENED = new ArrayList<>();

    public MiniProgramLauncher(Activity activity) {
    }

    public void open(String path) {
        OPENED.add(path);
    }

    /** The paths opened so far, oldest first. */
    public static List<String> opened() {
        return new ArrayList<>(OPENED);
    }
}
