// Stand-in for the RD VEUI SDK's com.rd.veuisdk.utils.Quad2Config (one key frame of a four-corner animation: "d" shown, "t" step in seconds, "c" corners x,y of lt rt lb rb).
package com.rd.veuisdk.utils;

import android.graphics.PointF;

import com.rd.vecore.models.AnimationObject;

public class Quad2Config {
    private boolean d;
    private float t;
    private float[] c;

    public boolean isD() {
        return d;
    }

    public void setD(boolean d) {
        this.d = d;
    }

    public float getT() {
        return t;
    }

    public void setT(float t) {
        this.t = t;
    }

    public float[] getC() {
        return c;
    }

    public void setC(float[] c) {
        this.c = c;
    }

    /** Puts the four corners on the key frame. */
    public void getPoints(AnimationObject animationObject) {
        if (c != null && c.length >= 8) {
            animationObject.setShowPointFs(new PointF(c[0], c[1]), new PointF(c[2], c[3]),
                    new PointF(c[4], c[5]), new PointF(c[6], c[7]));
        }
        animationObject.setAlpha(d ? 1f : 0f);
    }
}
