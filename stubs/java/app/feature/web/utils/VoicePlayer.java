/* Stand-in for the web pages' voice player (a device: the speaker): reports that playing is not available. */
package app.feature.web.utils;

import android.app.Activity;

/**
 * 网页播放语音（播放由媒体模块接入，未接入时报告不可用）
 */
public class VoicePlayer {
    private final OnPlayListener listener;

    public interface OnPlayListener {
        void onPlaying(String id);

        void onComplete(String id);

        void onDuration(String id, int duration);

        void onProgress(String id, int position);

        void onError(String id, String message);
    }

    public VoicePlayer(Activity activity, OnPlayListener listener) {
        this.listener = listener;
    }

    public void play(String id, String url, int currentTime) {
        listener.onError(id, "播放不可用");
    }

    public void pause(String id) {
    }

    public void stop(String id) {
    }
}
