// Stand-in for the RD SDK's com.rd.vecore.utils.aefragment.TimeUtils (time and rectangle conversions of the engine).
package com.rd.vecore.utils.aefragment;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.rd.vecore.models.AnimationObject;
import com.rd.vecore.models.MediaObject;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.modal.PointQuad;

public class TimeUtils {
    /** seconds to ms */
    public static int toMillis(float seconds) {
        return Math.round(seconds * 1000);
    }

    public static int secondsToMillis(float seconds) {
        return toMillis(seconds);
    }

    public static float millisToSeconds(int ms) {
        return ms / 1000f;
    }

    /** seconds to the editor's time unit (ms) */
    public static int toTime(float seconds) {
        return toMillis(seconds);
    }

    public static Rect toRect(RectF r) {
        return r == null ? new Rect() : new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    /** The largest rectangle of the given aspect ratio, centred in a width x height box. */
    public static void fitRect(float width, float height, float aspectRatio, RectF out) {
        float w = width, h = height;
        if (aspectRatio > 0 && height > 0) {
            if (width / height > aspectRatio) {
                w = height * aspectRatio;
            } else {
                h = width / aspectRatio;
            }
        }
        out.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
    }

    /** Places the picture at key frame 'to' (by its corners), seen at that key frame's time. */
    public static void applyAnimationPoints(ImageObject image, MediaObject mediaObject, AnimationObject from, AnimationObject to, Rect dst) {
        AnimationObject a = to != null ? to : from;
        if (a == null || dst == null || a.isShowByRectF()) {
            return;
        }
        image.addShowQuad2AndTime(new PointQuad(toPixel(a.getLt(), dst), toPixel(a.getRt(), dst),
                toPixel(a.getLb(), dst), toPixel(a.getRb(), dst)), toMillis(a.getAtTime()), 100 - (int) (a.getAlpha() * 100));
    }

    private static PointF toPixel(PointF p, Rect dst) {
        return new PointF(dst.left + p.x * dst.width(), dst.top + p.y * dst.height());
    }
}
