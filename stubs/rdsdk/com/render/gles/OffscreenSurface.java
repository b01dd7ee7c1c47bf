// Stand-in for com.render.gles.OffscreenSurface (pbuffer surface): holds a blank frame of its size, as nothing renders here.
package com.render.gles;

import android.graphics.Bitmap;

import java.io.IOException;

public class OffscreenSurface {
    private final int width;
    private final int height;
    private Bitmap frame;

    public OffscreenSurface(EglCore eglCore, int width, int height) {
        this.width = width;
        this.height = height;
        frame = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
    }

    /**
     * Does nothing in this stub, unlike the grafika-style EGL surface, whose makeCurrent binds its
     * pbuffer and context to the calling thread.
     */
    public void makeCurrent() {
    }

    public Bitmap captureBitmap() throws IOException {
        if (frame == null) {
            throw new IOException("surface released");
        }
        return frame.copy(Bitmap.Config.ARGB_8888, false);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void release() {
        if (frame != null) {
            frame.recycle();
            frame = null;
        }
    }
}
