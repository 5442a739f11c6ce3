package com.brabedor.player.activity.player;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.brabedor.player.R;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 播放控制器：承载各控制组件（addControlComponent），并记下实际播放时长（秒），
 * 从打开页面时带来的 playTime 累加（小于 0 为从 0 开始）
 */
public class PlayController extends xyz.doikki.videoplayer.controller.GestureVideoController {

    public long playedMillis;
    public long playingSince = -1;

    public PlayController(@NonNull Activity activity, VideoView videoView, long playTime) {
        super(activity);
        playedMillis = playTime > 0 ? playTime * 1000 : 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_layout_play_controller;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        if (playState == VideoView.STATE_PLAYING) {
            if (playingSince < 0) {
                playingSince = SystemClock.elapsedRealtime();
            }
        } else if (playState != VideoView.STATE_BUFFERING && playState != VideoView.STATE_BUFFERED) {
            stopCounting();
        }
    }

    public void stopCounting() {
        if (playingSince >= 0) {
            playedMillis += SystemClock.elapsedRealtime() - playingSince;
            playingSince = -1;
        }
    }

    /**
     * 实际播放时长（秒）
     */
    public int getPlayTime() {
        stopCounting();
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
}
