// Stand-in for the RD SDK's com.rd.xpk.editor.modal.EditorMedia (base of every media the editor
// takes): keeps the values it is given; nothing is decoded.
package com.rd.xpk.editor.modal;

import android.graphics.Rect;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class EditorMedia {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final int id = NEXT_ID.getAndIncrement();
    protected String mediaFilePath;
    /** ms */
    protected int intrinsicDuration;
    private boolean recycled;

    public int getId() {
        return id;
    }

    public String getMediaFilePath() {
        return mediaFilePath;
    }

    public int getIntrinsicDuration() {
        return intrinsicDuration;
    }

    public void setIntrinsicDuration(int ms) {
        intrinsicDuration = ms;
    }

    public void recycle() {
        recycled = true;
    }

    public boolean isRecycled() {
        return recycled;
    }

    /** The largest centred part of a srcWidth x srcHeight picture that has the given aspect ratio. */
    public static void getClipSrcRect(int srcWidth, int srcHeight, float aspectRatio, Rect dst) {
        if (dst == null) {
            return;
        }
        if (srcWidth <= 0 || srcHeight <= 0 || aspectRatio <= 0) {
            dst.set(0, 0, Math.max(srcWidth, 0), Math.max(srcHeight, 0));
            return;
        }
        int w = srcWidth, h = srcHeight;
        if (srcWidth / (float) srcHeight > aspectRatio) {
            w = Math.round(srcHeight * aspectRatio);
        } else {
            h = Math.round(srcWidth / aspectRatio);
        }
        int l = (srcWidth - w) / 2, t = (srcHeight - h) / 2;
        dst.set(l, t, l + w, t + h);
    }
}
