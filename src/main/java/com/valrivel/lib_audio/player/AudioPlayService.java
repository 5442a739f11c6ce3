/*
 * Keeps a process-wide list of audio play records behind static synchronized methods, so adds,
 * reads and clears from different threads never interleave.
 */
package com.valrivel.lib_audio.player;

import java.util.ArrayList;
import java.util.List;

import app.lib.audio.bean.AudioPlayRecord;

/**
 * 音频播放记录：播放器每结束一条音频记一条，打开播放页的网页取走后清空
 */
public class AudioPlayService {
    private static final List<AudioPlayRecord> RECORDS = new ArrayList<>();

    public static synchronized void addPlayRecord(AudioPlayRecord record) {
        RECORDS.add(record);
    }

    public static synchronized List<AudioPlayRecord> getPlayRecords() {
        // Returns a copy, so callers can iterate it while new records are added.
        return new ArrayList<>(RECORDS);
    }

    public static synchronized void clearPlayRecords() {
        RECORDS.clear();
    }
}
