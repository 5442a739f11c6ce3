/*
 * Top bar of the video controller that shows the title, the system time and the battery level,
 * driven through the IControlComponent callbacks of the controller it is attached to. Controller
 * show and hide, play state, fullscreen state and lock state each switch its visibility, and
 * showTitleBar keeps two of those callbacks from showing it outside fullscreen. When the
 * controller reports a display cutout, the bar pads its content away from the cutout in landscape.
 * A battery broadcast receiver is registered while the view is attached to a window and sets the
 * level of the battery icon's drawable.
 */
package com.brabedor.player.custom.parent;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brabedor.player.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 顶部标题栏
 */
public class TitleViewParent extends FrameLayout implements IControlComponent {

    /**
     * Assigned through attach(). The back click and the state callbacks read it, so attach() must be called
     * before any of them.
     */
    public ControlWrapper controller;
    public LinearLayout titleContainer;
    public TextView titleView;
    public TextView sysTimeView;//系统时间
    /**
     * When false, onVisibilityChanged ignores show and hide requests outside fullscreen and
     * onPlayerStateChanged hides the bar outside fullscreen; onPlayStateChanged and
     * onLockStateChanged do not check it.
     */
    public boolean showTitleBar = true;//是否显示顶部标题可自行控制
    /**
     * Pairs each registration with one unregistration; unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    public boolean receiverRegistered;
    public BatteryReceiver batteryReceiver;

    public TitleViewParent(@NonNull Context context) {
        this(context, null);
    }

    public TitleViewParent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewParent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden. The visibility, state and lock callbacks make it visible later.
        setVisibility(GONE);
        showTitleBar = true;

        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_title_view_parent, this, true);
        titleContainer = findViewById(R.id.title_container);

        ImageView imgBack = findViewById(R.id.back);
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                // Outside fullscreen this listener does nothing; VideoParentActivity replaces it
                // with its own back handling.
                if (activity != null && controller.isFullScreen()) {
                    // The portrait request is issued before controller.stopFullScreen() runs.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    controller.stopFullScreen();
                }
            }
        });
        titleView = findViewById(R.id.title);
        sysTimeView = findViewById(R.id.sys_time);
        ImageView batteryIcon = findViewById(R.id.iv_battery);
        // The receiver holds the battery icon so each broadcast can set the level of its drawable.
        batteryReceiver = new BatteryReceiver(batteryIcon);

    }

    @Override
    public void attach(@NonNull ControlWrapper controller) {
        this.controller = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The GONE and VISIBLE checks make repeated calls no-ops, so the animation runs and the time
     * is refreshed only when visibility actually changes.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        //是否显示顶部标题栏
        if (!controller.isFullScreen() && !showTitleBar)
            return;

        if (isVisible) {
            if (getVisibility() == GONE) {
                sysTimeView.setText(PlayerUtils.getCurrentSystemTime());
                setVisibility(VISIBLE);
                if (anim != null) {
                    this.startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    this.startAnimation(anim);
                }
            }
        }
    }

    /**
     * Forces the bar visible in the error, idle, preparing, prepared, completed and start-aborted
     * states; any other state leaves visibility as it is.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_ERROR:
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Visibility and the selected state are set before the early returns. They apply even without
     * an Activity or when controller.hasCutout() is false, and only the padding step depends on those.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // 全屏
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            // In fullscreen the bar appears only while the controller panels are showing and the
            // screen is unlocked; otherwise its visibility is left unchanged.
            if (controller.isShowing() && !controller.isLocked()) {
                setVisibility(VISIBLE);
                sysTimeView.setText(PlayerUtils.getCurrentSystemTime());
            }
            titleView.setSelected(true);
        } else if (!showTitleBar) {
            setVisibility(GONE);
            titleView.setSelected(false);
        } else {
            setVisibility(VISIBLE);
            titleView.setSelected(true);
        }
        if (activity == null)
            return;
        if (!controller.hasCutout())
            return;
        // The cutout height becomes left padding in LANDSCAPE and right padding in
        // REVERSE_LANDSCAPE; for a height of 80 that is (80, 0, 0, 0) or (0, 0, 80, 0). Other
        // requested orientations leave the padding as it was.
        int orientation = activity.getRequestedOrientation();
        int paddingStart = controller.getCutoutHeight();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            titleContainer.setPadding(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            titleContainer.setPadding(paddingStart, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            titleContainer.setPadding(0, 0, paddingStart, 0);
        }
    }

    /**
     * Locking hides the bar and unlocking shows it with a fresh time, without checking
     * showTitleBar or fullscreen.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            sysTimeView.setText(PlayerUtils.getCurrentSystemTime());
        }
    }

    /**
     * The bar shows no progress, so position updates are ignored.
     */
    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!receiverRegistered) {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
            // battery state at once and the icon gets a level without waiting for a change.
            getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            receiverRegistered = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverRegistered) {
            getContext().unregisterReceiver(batteryReceiver);
            receiverRegistered = false;
        }
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    /**
     * 电池状态即电量变化广播接收器
     */
    public static class BatteryReceiver extends BroadcastReceiver {

        public ImageView batteryIcon;

        public BatteryReceiver(ImageView icon) {
            batteryIcon = icon;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null)
                return;
            int current = extras.getInt(BatteryManager.EXTRA_LEVEL);//获得当前电量
            int total = extras.getInt(BatteryManager.EXTRA_SCALE);//获得总电量
            // Integer math scales the level to a percentage, e.g. level 45 on scale 50 gives 90
            // and level 1 on scale 3 gives 33, which is then used as the drawable level.
            int percent = current * 100 / total;
            batteryIcon.getDrawable().setLevel(percent);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

}
