/*
 * Plain holder: callers set and read the two public fields directly.
 */
package com.solrino.module_web.bean;

/**
 * 录音结果：本地路径与时长（秒）
 */
public class AudioRecordResult {
    public String localPath;
    public int duration;
}
