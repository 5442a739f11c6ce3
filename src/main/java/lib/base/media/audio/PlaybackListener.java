/*
 * Receives playback events from AudioPlayManager, with positions and durations in milliseconds.
 */
package lib.base.media.audio;

/**
 * 播放过程（时间为毫秒）
 */
public interface PlaybackListener {
    void onProgress(int position);

    void onPrepared();

    void onDuration(int duration);

    void onComplete();

    void onError(String error);

    void onStop();

    void onPause();
}
