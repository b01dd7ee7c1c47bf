package com.bralelix.datepicker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the background of the days that {@link DPCManager#setDecorBG(java.util.List)} marked.
 */
public abstract class DPDecor {

    /** Draws the decoration in the day's cell. */
    public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
    }
}
