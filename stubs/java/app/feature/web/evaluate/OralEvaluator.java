/* Stand-in for the oral-evaluation engine (an outside engine, not rebuilt): reports that evaluation is not available. */
package app.feature.web.evaluate;

import android.app.Activity;

/**
 * 口语评测。应用不带评测引擎：开始评测即报告不可用
 */
public class OralEvaluator {
    private OnEvaluateListener listener;

    public interface OnEvaluateListener {
        void onScore(String result, String localPath);

        void onError(String message);
    }

    public void setListener(OnEvaluateListener listener) {
        this.listener = listener;
    }

    public void start(String params, Activity activity) {
        if (listener != null) {
            listener.onError("评测引擎不可用");
        }
    }

    public void stop() {
    }
}
