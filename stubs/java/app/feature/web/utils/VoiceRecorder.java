/* Stand-in for the web pages' voice recorder (a device: the microphone): the "recording" is a real WAV file of
 * silence as long as the time between start and stop, written as the chat's recorder stand-in writes it. */
package app.feature.web.utils;

import android.app.Activity;
import android.os.SystemClock;

import com.appcore.chat.record.RecordButtonHelper;
import com.solrino.module_web.bean.AudioRecordResult;

import java.io.File;
import java.io.IOException;

/**
 * 网页录音：开始到停止之间录成一个本地文件，回传路径与时长（秒）
 */
public class VoiceRecorder {
    private final Activity activity;
    private final OnRecordListener listener;
    private String id = "";
    private long start = -1;

    public interface OnRecordListener {
        void onResult(AudioRecordResult result);

        void onError(String message);
    }

    public VoiceRecorder(Activity activity, OnRecordListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void start() {
        id = String.valueOf(System.currentTimeMillis());
        start = SystemClock.uptimeMillis();
    }

    /** @param cancel true drops the recording */
    public void stop(boolean cancel) {
        if (start < 0) {
            return;
        }
        long duration = SystemClock.uptimeMillis() - start;
        start = -1;
        if (cancel) {
            return;
        }
        File file = new File(activity.getCacheDir(), "voice/" + id + ".wav");
        try {
            RecordButtonHelper.write(file, (int) (duration * RecordButtonHelper.RATE / 1000));
        } catch (IOException e) {
            listener.onError(String.valueOf(e.getMessage()));
            return;
        }
        AudioRecordResult result = new AudioRecordResult();
        result.localPath = file.getPath();
        result.duration = (int) (duration / 1000);
        listener.onResult(result);
    }

    public String getId() {
        return id;
    }
}
