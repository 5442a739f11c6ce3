package app.feature.web.contract;

/**
 * 网页一侧：桥接对象通过它调用页面的 JS 函数
 */
public interface IWebView {

    /**
     * 页面要接收的原生事件，逗号分隔（如 "page_resume,page_pause"）
     */
    void bindEvents(String events);

    void loadUrl(String url);

    /**
     * 调用页面的 JS 函数 function(args...)
     */
    void callJsFunction(String function, Object... args);
}
