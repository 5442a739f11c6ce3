/*
 * Plays a web page's video in an embedded player view and reports the end of playback. The
 * constructor installs a PlayController on the view, plus a state listener that reports when
 * playback completes; release reports only if the play did not complete, then frees the player.
 * startPlay resets the view and starts a new source with a bearer header. Page visibility, the
 * page lifecycle and the system media volume drive pause, resume and mute.
 */
package com.solrino.module_web.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.brabedor.player.activity.player.PlayController;
import com.brabedor.player.activity.player.VideoView;

import java.util.Collections;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * 视频网页上的视频播放器（DKPlayer VideoView + PlayController）：随页面暂停/继续，
 * 系统音量变为 0 时静音，调高后恢复；播放完成或释放（离开页面）时，像全屏播放页一样把
 * 总时长（毫秒）、实际播放时长（秒）、当前位置（毫秒）交给网页所设的监听（onPlayEnd）
 */
public class VideoController extends AbsMediaViewController {
    public final Activity activity;
    public final VideoView videoView;
    /**
     * Last source passed to startPlay; null before the first call.
     */
    public String url;
    public String title;
    /** 系统媒体音量（onVolumeChanged 时读取） */
    public int volume;
    public final PlayController playController;

    public VideoController(Activity activity, VideoView videoView, Intent intent) {
        this.activity = activity;
        this.videoView = videoView;
        // One controller per view; the completion listener and release both go through this same
        // instance.
        playController = new PlayController(activity, videoView, 0);
        videoView.setVideoController(playController);
        videoView.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // the view tells its controller before its listeners, so the controller knows it completed
                if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    playController.reportPlayEnd();
                }
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void onVolumeChanged() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Reads STREAM_MUSIC on every call; only 0 mutes, so any level such as 1 unmutes a view
        // muted earlier.
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        videoView.setMute(volume == 0);
    }

    /**
     * @param source 视频地址
     * @param token 访问令牌，随请求带上
     */
    @Override
    public void startPlay(String source, String token) {
        url = source;
        // Releasing before setUrl lets one view switch sources; the old playback is stopped here
        // without calling reportPlayEnd.
        videoView.release();
        // Sends the token as an Authorization header, e.g. token abc gives the value "Bearer abc";
        // the single-entry map cannot be modified.
        videoView.setUrl(source, Collections.singletonMap("Authorization", "Bearer " + token));
        videoView.start();
    }

    @Override
    public void setViewVisible(boolean visible) {
        // Hiding uses GONE and pauses; showing again does not resume playback here.
        videoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            videoView.pause();
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void release() {
        // a completed video was reported when it completed
        if (!playController.completed) {
            playController.reportPlayEnd();
        }
        videoView.release();
    }

    /**
     * These fire only while this controller is registered as an observer on a lifecycle: ON_PAUSE
     * pauses the view and ON_RESUME resumes it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        videoView.pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        videoView.resume();
    }
}
