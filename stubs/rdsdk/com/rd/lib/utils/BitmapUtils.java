// Stand-in for the RD SDK's com.rd.lib.utils.BitmapUtils (scale, rotate and save bitmaps).
package com.rd.lib.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static helpers that scale a bitmap to fit a box or to an exact size, and rotate it, passing null
 * input through. They also compress a bitmap to a JPEG or PNG file after creating its parent
 * folders.
 */
public class BitmapUtils {
    /** Scales to fit inside w x h, keeping the aspect ratio. */
    public static Bitmap getScaleBitmap(Bitmap src, int w, int h) {
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0) {
            return src;
        }
        float scale = Math.min(w / (float) src.getWidth(), h / (float) src.getHeight());
        return Bitmap.createScaledBitmap(src, Math.max(1, (int) (src.getWidth() * scale)),
                Math.max(1, (int) (src.getHeight() * scale)), true);
    }

    /** Scales to exactly w x h. */
    public static Bitmap getZoomBitmap(Bitmap src, int w, int h) {
        return src == null ? null : Bitmap.createScaledBitmap(src, Math.max(1, w), Math.max(1, h), true);
    }

    public static Bitmap rorateBmp(Bitmap src, int degrees) {
        if (src == null || degrees % 360 == 0) {
            return src;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }

    /** Saves as JPEG; false when it could not be written. */
    public static boolean saveBitmapToFile(Bitmap bmp, int quality, String path) {
        try {
            return saveBitmapToFile(bmp, false, quality, path);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveBitmapToFile(Bitmap bmp, boolean png, int quality, String path) throws IOException {
        if (bmp == null || path == null) {
            return false;
        }
        File parent = new File(path).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bmp.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
