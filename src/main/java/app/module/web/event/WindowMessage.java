/*
 * Immutable LiveEventBus event that carries text from one web window to another. It is addressed
 * by window ids that are set once at construction.
 */
package app.module.web.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 窗口间消息：发往 windowIdTarget 的窗口，来自 windowIdSender
 */
public class WindowMessage implements LiveEvent {
    private final String windowIdTarget;
    private final String windowIdSender;
    private final String message;

    public WindowMessage(String windowIdTarget, String windowIdSender, String message) {
        this.windowIdTarget = windowIdTarget;
        this.windowIdSender = windowIdSender;
        this.message = message;
    }

    public String getWindowIdTarget() {
        return windowIdTarget;
    }

    public String getWindowIdSender() {
        return windowIdSender;
    }

    public String getMessage() {
        return message;
    }
}
