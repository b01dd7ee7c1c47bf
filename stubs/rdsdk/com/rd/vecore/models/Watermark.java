// Stand-in for the RD SDK's com.rd.vecore.models.Watermark (a picture shown over the video).
package com.rd.vecore.models;

import android.graphics.RectF;

public class Watermark {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_CUSTOM_RECT_NONE = 1;
    public static final int MODE_CUSTOM_RECT_EXPANDING = 2;
    private final String path;
    private RectF showRect;
    private int showMode = MODE_DEFAULT;
    private boolean useLayoutRect;
    private float startTime, endTime;

    public Watermark(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Share (0..1) of the video frame. */
    public Watermark setShowRect(RectF showRect) {
        this.showRect = showRect;
        return this;
    }

    public RectF getShowRect() {
        return showRect;
    }

    public int getShowMode() {
        return showMode;
    }

    public Watermark setShowMode(int showMode) {
        this.showMode = showMode;
        return this;
    }

    public boolean isUseLayoutRect() {
        return useLayoutRect;
    }

    public Watermark setUseLayoutRect(boolean useLayoutRect) {
        this.useLayoutRect = useLayoutRect;
        return this;
    }

    public float getStartTime() {
        return startTime;
    }

    public Watermark setStartTime(float startTime) {
        this.startTime = startTime;
        return this;
    }

    public float getEndTime() {
        return endTime;
    }

    public Watermark setEndTime(float endTime) {
        this.endTime = endTime;
        return this;
    }
}
