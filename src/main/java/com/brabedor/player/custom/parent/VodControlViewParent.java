/*
 * Subclass of the library's on-demand control bar that only passes the context through, so it is
 * built from code.
 */
package com.brabedor.player.custom.parent;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 点播控制栏：播放/暂停、进度条、时间、全屏（DKPlayer 的 VodControlView）
 */
public class VodControlViewParent extends xyz.doikki.videocontroller.component.VodControlView {

    public VodControlViewParent(@NonNull Context context) {
        super(context);
    }
}
