/*
 * Control component shown only in the playback-completed state and hidden on every other state.
 * Its replay button asks the attached control wrapper to replay.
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

/**
 * 播放完成界面：重播（iv_replay）、关闭（stop_fullscreen）、更多（menuOnComplete）；只在播放完成时显示
 */
public class CompleteView extends FrameLayout implements IControlComponent {

    /**
     * Set in attach; the replay handler depends on attach having run.
     */
    public ControlWrapper controlWrapper;

    public CompleteView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.player_layout_complete_view, this, true);
        // Passes true to replay, whereas ErrorView's retry passes false.
        findViewById(R.id.iv_replay).setOnClickListener(v -> controlWrapper.replay(true));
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
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            // bringToFront keeps this view above the other components in the controller.
            bringToFront();
        } else {
            // Any new state, such as playing after a replay, hides the view again.
            setVisibility(GONE);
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
