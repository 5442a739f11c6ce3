/*
 * Reads the extras a web window is opened with; the player flag defaults to false when the extra
 * is absent.
 */
package lib.module.web.data;

import android.content.Intent;

/**
 * 打开网页窗口时带来的参数：是否一打开就显示播放器（isShowVideo）
 */
public class WebInitData {
    private boolean showPlayer;

    public WebInitData(Intent intent) {
        showPlayer = intent.getBooleanExtra("isShowVideo", false);
    }

    public boolean isShowPlayer() { return showPlayer; }
    public void setShowPlayer(boolean showPlayer) { this.showPlayer = showPlayer; }
}
