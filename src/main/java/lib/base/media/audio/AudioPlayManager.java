/*
 * Plays one audio item at a time through a single static MediaPlayer, with all state shared by
 * static methods. play looks up the item, releases any current player, then prepares the new one
 * asynchronously and starts it once prepared. A main-thread tick runs every second to count
 * seconds actually played and to report the position. A play record is saved through
 * AudioPlayService when an item completes or is released, whether it is replaced or stopped.
 */
package lib.base.media.audio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valrivel.lib_audio.player.AudioPlayService;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import app.lib.audio.bean.AudioPlayRecord;

/**
 * 一次只放一条音频（MediaPlayer）。token 为访问令牌，随请求带上；lastPlayTime（秒，小于 0 为从头）
 * 为开始位置。每条音频结束（放完、换下一条、释放）时记一条播放记录（AudioPlayService）
 */
public class AudioPlayManager {
    /**
     * Posts on the main looper so the tick and its listener callbacks run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static MediaPlayer player;
    private static PlaybackListener listener;
    private static String currentId;
    private static int playedSeconds;
    /**
     * Counts playedSeconds only while playing, so paused time is excluded. Ninety seconds of
     * playback with a 30-second pause gives about 90. The tick reposts itself every second until
     * release removes it.
     */
    private static final Runnable TICK = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                playedSeconds++;
                listener.onProgress(player.getCurrentPosition());
            }
            HANDLER.postDelayed(this, 1000);
        }
    };

    public static void play(Activity activity, String token, List<AudioItem> items, String id, int lastPlayTime, PlaybackListener playbackListener) {
        AudioItem item = null;
        // A null list is treated as empty. If several items share the id, the last one wins, and
        // TextUtils.equals matches a null id to an item with a null id.
        for (AudioItem candidate : items == null ? Collections.<AudioItem>emptyList() : items) {
            if (TextUtils.equals(candidate.getId(), id)) {
                item = candidate;
            }
        }
        // An unknown id returns before release, so whatever is currently playing continues.
        if (item == null) {
            return;
        }
        // Release must come before currentId and playedSeconds are reset, so the outgoing item's
        // record carries its own id and played time.
        release(activity);
        listener = playbackListener;
        currentId = id;
        playedSeconds = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnPreparedListener(mp -> {
            listener.onPrepared();
            listener.onDuration(mp.getDuration());
            if (lastPlayTime > 0) {
                // The start position is in seconds and MediaPlayer wants milliseconds: 75 becomes
                // 75000. A value of 0 or below starts from the beginning.
                mp.seekTo(lastPlayTime * 1000);
            }
            mp.start();
            // Removing before posting keeps a single tick chain, even if a prepared callback comes
            // while one is already running.
            HANDLER.removeCallbacks(TICK);
            HANDLER.post(TICK);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // Records a finished play before telling the listener, with the position set to the
            // full duration.
            record(true);
            listener.onComplete();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            listener.onError("播放失败 " + what);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            // The token is sent as a Bearer Authorization header on the media request.
            mediaPlayer.setDataSource(activity, Uri.parse(item.getUrl()),
                    Collections.singletonMap("Authorization", "Bearer " + token));
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            listener.onError(e.getMessage());
        }
    }

    /**
     * 放一条单独的地址（它自己即 id）
     */
    public static void playUrl(Activity activity, String token, String url, int lastPlayTime, PlaybackListener playbackListener) {
        AudioItem item = new AudioItem();
        item.setId(url);
        item.setUrl(url);
        // The URL serves as both the id and the lookup key, so a lookup of the single-item list
        // always finds it.
        play(activity, token, Collections.singletonList(item), url, lastPlayTime, playbackListener);
    }

    public static void seekTo(Activity activity, int seconds) {
        if (player != null) {
            // Seconds are converted to milliseconds, as in play.
            player.seekTo(seconds * 1000);
        }
    }

    public static void playOrPause(Activity activity) {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            pause(activity);
        } else {
            resume(activity);
        }
    }

    public static void pause(Activity activity) {
        if (player != null && player.isPlaying()) {
            player.pause();
            listener.onPause();
        }
    }

    public static void resume(Activity activity) {
        if (player != null && !player.isPlaying()) {
            // Resuming does not call the listener, unlike pause, which reports onPause.
            player.start();
        }
    }

    public static void release(Activity activity) {
        if (player == null) {
            return;
        }
        // The record is written while the player still exists, because record reads its duration
        // and position.
        record(false);
        HANDLER.removeCallbacks(TICK);
        player.release();
        player = null;
        listener.onStop();
    }

    private static void record(boolean end) {
        try {
            // For a finished play, the position is set to the duration. Otherwise it is where
            // playback stopped, in milliseconds, and playedSeconds is the count of ticks taken
            // while playing.
            AudioPlayService.addPlayRecord(new AudioPlayRecord(currentId, player.getDuration(), playedSeconds,
                    end ? player.getDuration() : player.getCurrentPosition(), end));
        } catch (IllegalStateException e) {
            // 尚未准备好的播放器没有时长
            AudioPlayService.addPlayRecord(new AudioPlayRecord(currentId, 0, playedSeconds, 0, end));
        }
    }
}
