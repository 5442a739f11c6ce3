/*
 * Implemented by the window hosting a web page. Bridge commands call it to change that window and
 * to message other windows by id.
 */
package app.feature.web.contract;

import android.os.Bundle;

/**
 * 网页窗口：页面通过桥接命令控制它的窗口（标题栏、状态栏、返回、关闭、窗口间消息）
 */
public interface IWindowController {

    void closeWindow();

    /**
     * 标题栏右侧的更多按钮，参数 iconUrl、title
     */
    void showMoreView(Bundle args);

    void setHeaderText(String text);

    void setVideoDisplay(boolean show);

    /**
     * Receives the page's video parameters as a JSON string.
     */
    void playVideo(String json);

    /**
     * This is the id other windows pass to postWindowMessage to reach this window.
     */
    String getWindowId();

    /**
     * 发消息给 id 为 windowId 的窗口
     */
    void postWindowMessage(String windowId, String message);

    /**
     * 返回键直接关闭窗口，不再回退网页历史
     */
    void needDirectReturn();

    /**
     * 颜色如 "#RRGGBB"
     */
    void setStatusBarColor(String color);

    void setHeaderVisible(boolean visible);

    void setProgressBarVisible(boolean visible);

    /**
     * Receives the page's audio parameters as a JSON string.
     */
    void playAudio(String json);

    /**
     * false 时实体返回键不起作用
     */
    void setPhysicalReturnEnabled(boolean enabled);
}
