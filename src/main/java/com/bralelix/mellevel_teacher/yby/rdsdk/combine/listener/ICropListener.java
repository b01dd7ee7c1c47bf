package com.bralelix.mellevel_teacher.yby.rdsdk.combine.listener;

/**
 * Trimming of a split-screen item in the editor's crop panel.
 */
public interface ICropListener {
    /**
     * A drag on the trim bar starts; returns whether the preview was playing.
     */
    boolean beginTouch();

    /**
     * The trim range changed (seconds).
     */
    void onTrimChanged(float start, float end);
}
