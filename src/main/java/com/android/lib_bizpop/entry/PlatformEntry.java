/*
 * Response holder for platform info, with a business code, a message and nested platform data.
 */
package com.android.lib_bizpop.entry;

/**
 * 平台信息：业务结果 code/message 与平台数据
 */
public class PlatformEntry {
    public String code;
    public String message;
    public Data data;

    public static class Data {
        public String platformId;
        public String name;
    }

    @Override
    public String toString() {
        // Prints empty braces when data is null, so logging a response without data does not
        // throw.
        return data == null ? "PlatformEntry{}" : "PlatformEntry{platformId=" + data.platformId + ", name=" + data.name + "}";
    }
}
