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

/**
 * 视频网页上的视频播放器（DKPlayer VideoView + PlayController）：随页面暂停/继续，
 * 系统音量变为 0 时静音，调高后恢复
 */
public class VideoController extends AbsMediaViewController {
    public final Activity activity;
    public final VideoView videoView;
    public String url;
    public String title;
    /** 系统媒体音量（onVolumeChanged 时读取） */
    public int volume;

    public VideoController(Activity activity, VideoView videoView, Intent intent) {
        this.activity = activity;
        this.videoView = videoView;
        videoView.setVideoController(new PlayController(activity, videoView, 0));
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void onVolumeChanged() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        videoView.setMute(volume == 0);
    }

    /**
     * @param source 视频地址
     * @param pageId 访问令牌，随请求带上
     */
    @Override
    public void startPlay(String source, String pageId) {
        url = source;
        videoView.release();
        videoView.setUrl(source, Collections.singletonMap("Authorization", "Bearer " + pageId));
        videoView.start();
    }

    @Override
    public void setViewVisible(boolean visible) {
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
        videoView.release();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        videoView.pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        videoView.resume();
    }
}
