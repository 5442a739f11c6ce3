/*
 * Subclass of the library gesture component that adds nothing beyond passing the context through.
 */
package com.brabedor.player.ui.component;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 手势滑动组件：滑动改变亮度、音量、进度（DKPlayer 的 GestureView）
 */
public class GestureView extends xyz.doikki.videocontroller.component.GestureView {

    public GestureView(@NonNull Context context) {
        super(context);
    }
}
