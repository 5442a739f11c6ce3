/* Stand-in for the app's voice player (a device: the speaker), whose code is not part of the sources: it reads the
 * recording (a WAV file, as the recorder stand-in writes) from its path, takes its length from the header, and
 * reports start, then completion when that time has passed; no sound is made. */
package com.appcore.chat.audio;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AudioPlayer {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static AudioPlayListener playing;
    private static Runnable completion;

    /**
     * @param token the user's token (for files behind a login; the path here is a local file)
     * @param position where to start, -1 from the beginning
     */
    public static void play(Activity activity, String token, String url, int position, AudioPlayListener listener) {
        stop(activity);
        int duration;
        try {
            duration = duration(url);
        } catch (IOException e) {
            listener.onError(String.valueOf(e.getMessage()));
            return;
        }
        playing = listener;
        listener.onPrepared(duration);
        listener.onStart();
        completion = () -> {
            playing = null;
            listener.onComplete();
        };
        HANDLER.postDelayed(completion, duration);
    }

    /** The length in ms of the WAV file at that path, from its header (also the web pages' player stand-in's). */
    public static int duration(String path) throws IOException {
        byte[] wav = Files.readAllBytes(Paths.get(path));
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        return wav.length < 44 ? 0 : (int) (header.getInt(40) * 1000L / Math.max(1, header.getInt(28)));
    }

    public static void stop(Activity activity) {
        if (playing != null) {
            HANDLER.removeCallbacks(completion);
            AudioPlayListener stopped = playing;
            playing = null;
            stopped.onStop();
        }
    }
}
