// Stand-in for the RD SDK's com.rd.vecore.utils.MiscUtils (size and rectangle helpers).
package com.rd.vecore.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.rd.lib.utils.FileUtils;

public class MiscUtils {
    /** Rounds value down to a multiple of align. */
    public static int alignValue(int value, int align) {
        return align <= 0 ? value : value / align * align;
    }

    public static boolean existsFile(Context context, String path) {
        return !TextUtils.isEmpty(path) && (context != null ? FileUtils.isExist(context, path) : FileUtils.isExist(path));
    }

    /** The largest centred clip of a width x height picture with the given aspect ratio (0: all). */
    public static void fixClipRect(float aspectRatio, int width, int height, Rect clip) {
        if (aspectRatio <= 0 || width <= 0 || height <= 0) {
            clip.set(0, 0, Math.max(0, width), Math.max(0, height));
            return;
        }
        int w = width, h = height;
        if (width / (float) height > aspectRatio) {
            w = (int) (height * aspectRatio);
        } else {
            h = (int) (width / aspectRatio);
        }
        int l = (width - w) / 2, t = (height - h) / 2;
        clip.set(l, t, l + w, t + h);
    }

    /** Clip of the shape of showRect (a share of the frame). */
    public static void fixClipRect(RectF showRect, int width, int height, Rect clip) {
        fixClipRect(showRect == null || showRect.height() == 0 ? 0 : showRect.width() / showRect.height(), width, height, clip);
    }

    /** Fits width x height so that the shorter side is maxShort (even sizes), keeping the ratio. */
    public static void fixZoomTarget(int width, int height, Rect target, int maxShort) {
        if (width <= 0 || height <= 0) {
            target.set(0, 0, maxShort, maxShort);
            return;
        }
        float scale = Math.min(1f, maxShort / (float) Math.min(width, height));
        target.set(0, 0, alignValue((int) (width * scale), 2), alignValue((int) (height * scale), 2));
    }
}
