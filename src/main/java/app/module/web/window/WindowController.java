/*
 * Window contract for a web fragment; it adds title, URL, loading, navigation, sharing and
 * lifecycle callbacks to IWindowController.
 */
package app.module.web.window;

import android.os.Bundle;

import app.feature.web.contract.IWindowController;

/**
 * 网页 Fragment 的窗口：IWindowController 加上 Fragment 自己的回调。
 * 页面发往另一窗口的消息（postWindowMessage）由 sendWindowMessage 发出
 */
public interface WindowController extends IWindowController {

    void sendWindowMessage(String target, String data);

    /**
     * Because of this default, implementers only write sendWindowMessage; the window id becomes
     * target and the message becomes data.
     */
    @Override
    default void postWindowMessage(String windowId, String message) {
        sendWindowMessage(windowId, message);
    }

    void onTitleChanged(String title);

    void onUrlChanged(String url);

    void onLoadingChanged(boolean isLoading);

    void onFullScreenChanged(boolean isFullScreen);

    void onBackEnabledChanged(boolean canGoBack);

    void onShareRequested(String data);

    void onRefreshEnabledChanged(boolean enable);

    void onPageError(String error);

    void onStateSaved(Bundle data);

    void onClose();

    void onBackPressed();
}
