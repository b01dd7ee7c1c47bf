// Stand-in for the RD SDK's com.rd.ae.AEComposition (an AE template: size, frame rate, length).
package com.rd.ae;

import android.graphics.Rect;

public class AEComposition {
    protected final Rect bounds;
    protected float frameRate;
    /** length in frames */
    protected float frames;

    public AEComposition(int width, int height, float frameRate, float frames) {
        bounds = new Rect(0, 0, width, height);
        this.frameRate = frameRate > 0 ? frameRate : 25;
        this.frames = frames;
    }

    public Rect getBounds() {
        return bounds;
    }

    public float getFrameRate() {
        return frameRate;
    }

    /** ms */
    public float getDuration() {
        return frames / frameRate * 1000f;
    }
}
