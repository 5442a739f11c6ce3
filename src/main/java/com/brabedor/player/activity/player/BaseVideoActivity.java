/*
 * Base class for full-screen players. onCreate reads the start position, lets the subclass read
 * the other extras and sets the orientation, then asks the subclass, in order, for the video view,
 * the controller, the views and any post-init work. startPlay plays from seekPosition, and pause
 * and resume follow the activity lifecycle. onDestroy reports the play result through the
 * controller before it releases the player.
 */
package com.brabedor.player.activity.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brabedor.player.ui.component.AudioBackgroundView;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * 全屏播放页的基类：读入参数（url、title、seek_time 毫秒…），建控制器，播放；离开时把
 * 总时长（毫秒）、实际播放时长（秒）、当前位置（毫秒）交给打开它的网页所设的监听（onPlayEnd）
 */
public abstract class BaseVideoActivity<T extends PlayController> extends AppCompatActivity {

    public Activity context;
    public VideoView videoView;
    public T videoController;
    /**
     * 开始位置（毫秒），来自 "seek_time"；0 为从头
     */
    public int seekPosition;
    public String videoUrl;
    public String videoTitle;
    /**
     * -1 by default; PlayController treats any value not above zero as starting from zero.
     */
    public long playTime = -1;
    public String screenOrientation;
    public int screenScale = BaseVideoView.SCREEN_SCALE_DEFAULT;
    public AudioBackgroundView audioBackgroundView;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void onPostInit();

    public abstract T createController();

    public abstract void findVideoView();

    public abstract void readIntentExtras();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        seekPosition = getIntent().getIntExtra("seek_time", 0);
        readIntentExtras();
        // Landscape only for the exact string screen_landscape; null or any other value gives
        // portrait. readIntentExtras must set screenOrientation before this line.
        setRequestedOrientation("screen_landscape".equals(screenOrientation)
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        findVideoView();
        // Created after findVideoView, so videoView is already set when createController runs.
        videoController = createController();
        initViews();
        onPostInit();
    }

    /**
     * 从 seekPosition 起播放 videoUrl（重新开始时先释放上一次的播放）
     */
    public void startPlay() {
        // Releasing first lets startPlay be called again for a replay without a leftover player.
        videoView.release();
        videoView.setUrl(videoUrl);
        // Zero and negative positions request no skip.
        if (seekPosition > 0) {
            videoView.skipPositionWhenPlay(seekPosition);
        }
        // The audio overlay is optional; when it is set, it checks the URL to show or hide itself.
        if (audioBackgroundView != null) {
            audioBackgroundView.setAudio(videoUrl);
        }
        videoView.start();
    }

    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
        videoView.setScreenScaleType(screenScale);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onDestroy() {
        // Reported before release, while the controller can still read the player's position and
        // duration.
        videoController.reportPlayEnd();
        videoView.release();
        super.onDestroy();
    }
}
