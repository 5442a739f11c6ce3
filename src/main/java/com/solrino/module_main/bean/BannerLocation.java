/*
 * Stores a vertical span as current and original top and bottom Y values in doubles.
 */
package com.solrino.module_main.bean;

public class BannerLocation {
    public double startY; //轮播图上边缘的Y坐标
    public double endY;   //轮播图下边缘的Y坐标
    /**
     * Kept apart from startY and endY; no method here copies one pair into the other, so callers
     * set each pair themselves.
     */
    public double originalStartY;
    public double originalEndY;

    public double getEndY() {
        return endY;
    }

    public double getOriginalEndY() {
        return originalEndY;
    }

    public double getOriginalStartY() {
        return originalStartY;
    }

    public double getStartY() {
        return startY;
    }

    public void setEndY(double endY) {
        this.endY = endY;
    }

    public void setOriginalEndY(double originalEndY) {
        this.originalEndY = originalEndY;
    }

    public void setOriginalStartY(double originalStartY) {
        this.originalStartY = originalStartY;
    }

    public void setStartY(double startY) {
        this.startY = startY;
    }
}
