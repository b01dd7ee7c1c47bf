// Stand-in for the RD SDK's com.rd.vecore.graphics.Canvas (the recording canvas of a render node).
package com.rd.vecore.graphics;

import android.graphics.Bitmap;

public class Canvas extends android.graphics.Canvas {
    public Canvas() {
    }

    public Canvas(Bitmap bitmap) {
        super(bitmap);
    }

    /** Hardware display-list canvases are not available here. */
    public static boolean isAvailable() {
        return false;
    }

    public void insertReorderBarrier() {
    }

    public void insertInorderBarrier() {
    }

    public void drawColor(int color, PorterDuff.Mode mode) {
        drawColor(color, android.graphics.PorterDuff.Mode.valueOf(mode.name()));
    }
}
