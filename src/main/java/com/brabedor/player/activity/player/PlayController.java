/*
 * Gesture controller that measures real watching time. The clock starts when playback enters the
 * playing state and stops on any state other than playing or buffering, adding the elapsed
 * milliseconds to playedMillis. Duration is captured on each playing state so that reportPlayEnd
 * can still report it after completion. reportPlayEnd passes the duration, whole seconds watched
 * and position to the share manager's internal listener, if one is set.
 */
package com.brabedor.player.activity.player;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.brabedor.player.R;

import lib.social.share.ShareManager;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 播放控制器：承载各控制组件（addControlComponent），并记下实际播放时长（秒），
 * 从打开页面时带来的 playTime 累加（小于 0 为从 0 开始）；把播放结果报告给打开播放器的网页
 */
public class PlayController extends xyz.doikki.videoplayer.controller.GestureVideoController {

    public long playedMillis;
    /**
     * Elapsed-realtime start of the current counting span, or -1 when not counting.
     */
    public long playingSince = -1;
    /**
     * 总时长（毫秒），开始播放时记下：播放完成后播放器报的时长和位置都是 0
     */
    public long playingDuration;
    /**
     * 是否已播放完成（再次播放时清除）
     */
    public boolean completed;

    public PlayController(@NonNull Activity activity, VideoView videoView, long playTime) {
        super(activity);
        // Seconds from the caller become milliseconds: for example, 30 starts at 30000, while 0 or
        // -1 start at 0.
        playedMillis = playTime > 0 ? playTime * 1000 : 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_layout_play_controller;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            completed = true;
        }
        if (playState == VideoView.STATE_PLAYING) {
            completed = false;
            playingDuration = getDuration();
            // Starts the clock only when it is idle, so repeated playing states do not reset an
            // open span.
            if (playingSince < 0) {
                playingSince = SystemClock.elapsedRealtime();
            }
        } else if (playState != VideoView.STATE_BUFFERING && playState != VideoView.STATE_BUFFERED) {
            stopCounting();
        }
    }

    public void stopCounting() {
        if (playingSince >= 0) {
            // elapsedRealtime keeps counting through device sleep and ignores wall-clock changes.
            playedMillis += SystemClock.elapsedRealtime() - playingSince;
            playingSince = -1;
        }
    }

    /**
     * 实际播放时长（秒）
     */
    public int getPlayTime() {
        // Closes any open span first, so the count includes playing up to now; counting resumes
        // only on the next playing state.
        stopCounting();
        // Truncates; for example, 65900 ms gives 65 seconds.
        return (int) (playedMillis / 1000);
    }

    /**
     * 当前播放位置（毫秒）
     */
    public long getPosition() {
        return mControlWrapper == null ? 0 : mControlWrapper.getCurrentPosition();
    }

    /**
     * 总时长（毫秒），未准备好时为 0
     */
    public long getDuration() {
        return mControlWrapper == null ? 0 : mControlWrapper.getDuration();
    }

    /**
     * 把总时长（毫秒）、实际播放时长（秒）、当前位置（毫秒，完成时为末尾）交给网页所设的监听（onPlayEnd）
     */
    public void reportPlayEnd() {
        // For example, completed playback with 120000 ms captured reports 120000 for both duration
        // and position.
        long duration = completed ? playingDuration : getDuration();
        long position = completed ? playingDuration : getPosition();
        if (ShareManager.getOnInternalListener() != null) {
            ShareManager.getOnInternalListener().onPlayEnd(duration, getPlayTime(), position);
        }
    }
}
