// Stand-in for the RD SDK's com.rd.lib.utils.PaintUtils (text measuring).
package com.rd.lib.utils;

import android.graphics.Paint;

public class PaintUtils {
    public static int getWidth(Paint paint, String text) {
        return text == null ? 0 : (int) Math.ceil(paint.measureText(text));
    }

    /** @return {text height, descent} */
    public static int[] getHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return new int[]{(int) Math.ceil(fm.descent - fm.ascent), (int) Math.ceil(fm.descent)};
    }
}
