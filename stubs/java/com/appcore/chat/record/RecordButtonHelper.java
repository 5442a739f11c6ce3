/* Stand-in for the app's hold-to-talk recorder (a device: the microphone), whose code is not part of the sources:
 * the button's touches are handled as the app's helper does, and the "recording" is a real WAV file of silence
 * (8 kHz, 16 bit, mono) as long as the button was held. */
package com.appcore.chat.record;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordButtonHelper {
    /** Shorter holds are not sent. */
    public static final long MIN_DURATION = 1000;
    public static final int RATE = 8000;
    private final Activity activity;
    private RecordBtnListener recordBtnListener;
    private RecordListener recordListener;
    private long start;

    public RecordButtonHelper(Activity activity, View button) {
        this.activity = activity;
        button.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                start = SystemClock.uptimeMillis();
                recordBtnListener.onPressed();
                recordBtnListener.onTouchStart();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                recordBtnListener.onUnpressed();
                recordBtnListener.onTouchEnd();
                finish(event.getAction() == MotionEvent.ACTION_CANCEL || event.getY() < 0);
            }
            return true;
        });
    }

    /** Released above the button (slid up) or cancelled: nothing is sent. */
    private void finish(boolean cancelled) {
        long duration = SystemClock.uptimeMillis() - start;
        if (cancelled) {
            recordListener.onCancel();
        } else if (duration < MIN_DURATION) {
            recordListener.onError("说话时间太短");
        } else {
            File file = new File(activity.getCacheDir(), "voice/" + System.currentTimeMillis() + ".wav");
            try {
                write(file, (int) (duration * RATE / 1000));
                recordListener.onRecordFinished(file.getPath(), duration);
            } catch (IOException e) {
                recordListener.onError(String.valueOf(e.getMessage()));
            }
        }
    }

    /** A WAV file of that many samples of silence (also the web pages' recorder stand-in's). */
    public static void write(File file, int samples) throws IOException {
        file.getParentFile().mkdirs();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(new byte[samples * 2]);
        }
    }

    public void setRecordBtnLitener(RecordBtnListener listener) {
        this.recordBtnListener = listener;
    }

    public void setmOnRecordListener(RecordListener listener) {
        this.recordListener = listener;
    }

    public interface RecordBtnListener {
        void onPressed();

        void onUnpressed();

        void onTouchStart();

        void onTouchEnd();
    }

    public interface RecordListener {
        void onCancel();

        void onRecordFinished(String path, long duration);

        void onError(String info);
    }
}
