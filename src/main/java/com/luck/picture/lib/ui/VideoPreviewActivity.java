/*
 * Plays a video that was just recorded, in the same layout as the photo preview, and returns
 * RESULT_USE when it is accepted; the video arrives through a static field set before launch.
 */
package com.luck.picture.lib.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.R;
import com.otaliastudios.cameraview.VideoResult;

/**
 * 录像预览：播放刚录的视频；"使用视频"回结果 49，"重拍"直接返回
 */
public class VideoPreviewActivity extends AppCompatActivity {
    public static final int RESULT_USE = 49;
    private static VideoResult videoResult;

    public static void setVideoResult(@Nullable VideoResult result) {
        videoResult = result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_activity_media_preview);
        // The shared layout is switched from image to video by hiding one view and showing the
        // other.
        findViewById(R.id.iv_preview).setVisibility(View.GONE);
        VideoView video = findViewById(R.id.video_preview);
        video.setVisibility(View.VISIBLE);
        if (videoResult != null) {
            // Playback uses the recorded file's absolute path, and without a result nothing plays.
            video.setVideoPath(videoResult.getFile().getAbsolutePath());
            video.start();
        }
        findViewById(R.id.tv_use).setOnClickListener(v -> {
            setResult(RESULT_USE);
            finish();
        });
        // Retake finishes without setResult, so the caller receives RESULT_CANCELED.
        findViewById(R.id.tv_retake).setOnClickListener(v -> finish());
    }
}
