// Stand-in for the RD SDK's com.rd.xpk.editor.modal.SEO (a picture laid over the video: caption,
// watermark, trailer).
package com.rd.xpk.editor.modal;

import android.graphics.Rect;

public class SEO extends VisualM {
    private int rectWidth, rectHeight;

    public SEO(String path, int width, int height) {
        mediaFilePath = path;
        this.width = width;
        this.height = height;
    }

    /** Placement in pixels of a width x height frame. */
    public void setShowRectangle(Rect start, Rect end, int width, int height) {
        clipRect = start;
        clipRectEnd = end;
        rectWidth = width;
        rectHeight = height;
    }
}
