/*
 * Immutable value holding one audio item's playback progress; the constructor sets every field
 * once, and after that they are only read.
 */
package app.lib.audio.bean;

/**
 * 一条音频的播放记录：总时长、当前位置（毫秒），实际播放秒数，是否播完
 */
public class AudioPlayRecord {
    private final String id;
    private final long totalTime;
    /**
     * An int count of seconds, while the two millisecond fields are long.
     */
    private final int playTime;
    private final long currentTime;
    private final boolean playEnd;

    public AudioPlayRecord(String id, long totalTime, int playTime, long currentTime, boolean playEnd) {
        this.id = id;
        this.totalTime = totalTime;
        this.playTime = playTime;
        this.currentTime = currentTime;
        this.playEnd = playEnd;
    }

    public String getId() { return id; }
    public long getTotalTime() { return totalTime; }
    public int getPlayTime() { return playTime; }
    public long getCurrentTime() { return currentTime; }
    public boolean getPlayEnd() { return playEnd; }
}
