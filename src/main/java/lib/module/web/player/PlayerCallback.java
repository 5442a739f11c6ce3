/*
 * Lets the web page, through the JS bridge, control the native player.
 */
package lib.module.web.player;

/**
 * 网页窗口里的原生播放器：页面经 JS 桥让它播放视频、音频，或显示/隐藏它
 */
public interface PlayerCallback {
    void setPlayerVisible(boolean visible);

    void playVideo(String options);

    void playAudio(String options);
}
