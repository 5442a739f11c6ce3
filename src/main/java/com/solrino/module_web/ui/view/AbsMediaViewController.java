/*
 * Declares the player operations only, with no state of its own; as a LifecycleObserver, an
 * instance can be registered on a lifecycle by whoever holds it.
 */
package com.solrino.module_web.ui.view;

import androidx.lifecycle.LifecycleObserver;

/**
 * 视频网页上的一个播放器（视频或音频）：显示/隐藏、播放、当前媒体的地址和标题，随页面生命周期
 */
public abstract class AbsMediaViewController implements LifecycleObserver {

    /**
     * @param source 视频为地址，音频为页面给的播放列表 JSON
     * @param token 访问令牌
     */
    public abstract void startPlay(String source, String token);

    public abstract void setViewVisible(boolean visible);

    public abstract String getUrl();

    public abstract String getTitle();

    public abstract void release();
}
