/*
 * Holds a total as a string, read through getTotal.
 */
package com.solrino.login.bean;

/**
 * 优币总数
 */
public class UberInfo {
    public String total;

    public String getTotal() {
        return total;
    }
}
