/*
 * One shared tracer that logs how many milliseconds each render step comes after the first step of
 * the current trace.
 */
package app.lib.web.trace;

import com.common.log.Logger;

/**
 * 记录网页渲染各步的耗时（从第一步起算）
 */
public class RenderTracer {
    private static final RenderTracer INSTANCE = new RenderTracer();
    private long start;

    public static RenderTracer getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String step) {
        long now = System.currentTimeMillis();
        // Zero means no trace is in progress, so the first log after finish starts a new trace.
        if (start == 0) {
            start = now;
        }
        Logger.d("render: " + step + " +" + (now - start) + "ms");
    }

    public synchronized void finish() {
        log("渲染完毕");
        // The reset comes after the last log so that the final line still shows the total time.
        start = 0;
    }
}
