// Stand-in for the RD SDK's com.rd.xpk.editor.modal.CustomDrawM (a layer the app draws itself).
package com.rd.xpk.editor.modal;

import com.rd.vecore.graphics.Canvas;

public abstract class CustomDrawM extends VisualM {
    public CustomDrawM(int intrinsicDuration) {
        this.intrinsicDuration = intrinsicDuration;
    }

    /** @param progress position as a share (0..1) of the layer's length */
    public abstract void draw(Canvas canvas, float progress);

    /** @param position ms */
    public void onDraw(Canvas canvas, int position) {
        int duration = getDuration();
        draw(canvas, duration > 0 ? position / (float) duration : 0f);
    }
}
