/*
 * Control component that stays hidden until setAudio sees an audio URL. It ignores every player
 * callback, so its visibility changes only through setAudio.
 */
package com.brabedor.player.ui.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brabedor.player.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * 音频模式背景：播放的是音频文件（mp3、m4a、aac、wav）时盖住没有画面的播放区
 */
public class AudioBackgroundView extends FrameLayout implements IControlComponent {

    public AudioBackgroundView(@NonNull Context context) {
        super(context);
        // Hidden from the start so that video playback shows no overlay before setAudio runs.
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.player_layout_audio_background, this, true);
    }

    public void setAudio(String url) {
        // Lowercases the URL and drops the query string before checking extensions; for example,
        // "A/Song.MP3?t=1" becomes "a/song.mp3" and counts as audio. A null URL becomes empty and
        // hides the view.
        String path = url == null ? "" : url.toLowerCase().split("\\?")[0];
        boolean audio = path.endsWith(".mp3") || path.endsWith(".m4a") || path.endsWith(".aac") || path.endsWith(".wav");
        setVisibility(audio ? VISIBLE : GONE);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
