// Stand-in for the RD SDK's com.rd.vecore.utils.aefragment.DrawHelper (draws custom layers at a time).
package com.rd.vecore.utils.aefragment;

import android.graphics.Rect;

import com.rd.vecore.graphics.Canvas;
import com.rd.vecore.graphics.Paint;
import com.rd.vecore.models.CustomDrawObject;
import com.rd.vecore.models.internal.TimeLineNode;

public class DrawHelper {
    /** The app's own drawing has nothing to paint here (its media are separate groups). */
    public static void draw(Canvas canvas, CustomDrawObject object, float time, Rect clipRect, Paint paint) {
    }

    /** Draws the node at its own progress (time - start). */
    public static void draw(Canvas canvas, TimeLineNode node, float time, Rect clipRect, Paint paint) {
        node.draw(canvas, time - node.getStartTime());
    }
}
