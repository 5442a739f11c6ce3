/*
 * Control component that covers the player before playback starts. It is visible without a spinner
 * in idle, with a spinner while preparing, and with a mobile-network warning when the start was
 * aborted; any other state hides the whole view. The warning's button allows mobile playback
 * globally and starts again through the control wrapper.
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
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 准备播放界面：封面（thumb）、返回（igvBack）、点击区（flPrepare）；准备中显示加载圈，开始播放后隐藏。
 * 移动网络下播放器不自行开始（STATE_START_ABORT），显示提示，点"继续播放"后允许移动网络并开始
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    public ControlWrapper controlWrapper;
    public View loading;
    public View netWarning;

    public PrepareView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_layout_prepare_view, this, true);
        loading = findViewById(R.id.loading);
        netWarning = findViewById(R.id.net_warning_layout);
        findViewById(R.id.status_btn).setOnClickListener(v -> {
            netWarning.setVisibility(GONE);
            // The setting lives on the shared VideoViewManager instance, so it also applies to
            // later videos, not only this one.
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            // controlWrapper comes from attach, which must have run before the button is tapped.
            controlWrapper.start();
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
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
        switch (playState) {
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                bringToFront();
                loading.setVisibility(GONE);
                // Idle resets both inner views, so a spinner or warning from a previous attempt
                // does not stay visible.
                netWarning.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                bringToFront();
                // The warning is not touched here; the button click has already hidden it before
                // starting.
                loading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                bringToFront();
                netWarning.setVisibility(VISIBLE);
                break;
            default:
                // Playing, paused, completed, error and every other unlisted state hide the view.
                setVisibility(GONE);
                break;
        }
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
