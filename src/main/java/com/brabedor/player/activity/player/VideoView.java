/*
 * Thin subclass of the DKPlayer video view whose setVideoController accepts only PlayController.
 * Both constructors just delegate, so the view works from code and from layout XML.
 */
package com.brabedor.player.activity.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 播放器视图：DKPlayer 的 VideoView（系统 MediaPlayer 内核），控制器为 PlayController
 */
public class VideoView extends xyz.doikki.videoplayer.player.VideoView {

    public VideoView(@NonNull Context context) {
        super(context);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoController(@Nullable PlayController controller) {
        super.setVideoController(controller);
    }
}
