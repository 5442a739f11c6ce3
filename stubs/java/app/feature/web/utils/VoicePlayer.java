/* Stand-in for the web pages' voice player (a device: the speaker): it reads the clip (a WAV file, as the recorder
 * stand-ins write) from its local path, takes its length from the header and reports the position every second,
 * then the end; no sound is made. */
package app.feature.web.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.appcore.chat.audio.AudioPlayer;

import java.io.IOException;

/**
 * 网页播放语音：一次放一段；暂停后同一段再放从暂停处接着放
 */
public class VoicePlayer {
    private static final int TICK = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnPlayListener listener;
    private String playingId;
    private String pausedId;
    private int position;
    private int duration;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position = Math.min(duration, position + TICK);
            listener.onProgress(playingId, position);
            if (position >= duration) {
                String done = playingId;
                playingId = null;
                listener.onComplete(done);
            } else {
                handler.postDelayed(this, TICK);
            }
        }
    };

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

    /** @param currentTime where to start in seconds; -1 from the beginning, or where this clip was paused */
    public void play(String id, String url, int currentTime) {
        stop(playingId);
        try {
            duration = AudioPlayer.duration(url);
        } catch (IOException e) {
            listener.onError(id, String.valueOf(e.getMessage()));
            return;
        }
        position = currentTime >= 0 ? Math.min(duration, currentTime * 1000) : id.equals(pausedId) ? position : 0;
        pausedId = null;
        playingId = id;
        listener.onDuration(id, duration);
        listener.onPlaying(id);
        handler.postDelayed(tick, TICK);
    }

    public void pause(String id) {
        if (id.equals(playingId)) {
            handler.removeCallbacks(tick);
            pausedId = id;
            playingId = null;
        }
    }

    /** @param id the clip to stop; null stops whatever plays */
    public void stop(String id) {
        if (id == null || id.equals(playingId)) {
            handler.removeCallbacks(tick);
            playingId = null;
        }
    }
}
