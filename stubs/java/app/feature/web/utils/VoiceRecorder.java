/* Stand-in for the web pages' voice recorder (a device: the microphone): reports that recording is not available. */
package app.feature.web.utils;

import android.app.Activity;

import com.solrino.module_web.bean.AudioRecordResult;

/**
 * 网页录音（录音由媒体模块接入，未接入时报告不可用）
 */
public class VoiceRecorder {
    private final OnRecordListener listener;
    private String id = "";

    public interface OnRecordListener {
        void onResult(AudioRecordResult result);

        void onError(String message);
    }

    public VoiceRecorder(Activity activity, OnRecordListener listener) {
        this.listener = listener;
    }

    public void start() {
        id = String.valueOf(System.currentTimeMillis());
        listener.onError("录音不可用");
    }

    public void stop(boolean cancel) {
    }

    public String getId() {
        return id;
    }
}
