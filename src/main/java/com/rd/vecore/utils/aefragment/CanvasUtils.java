/*
 * Static text-layout and geometry helpers for canvas drawing. splitLines wraps a string into lines
 * no wider than a pixel width. fitTextSize and fitFontSize search for a paint size that fits a
 * height. drawableToBitmap renders a drawable into a new bitmap, and intersection and rotatePoint
 * do integer point geometry. No state is shared, but the measuring methods change the TextPaint or
 * Rect passed in.
 */
package com.rd.vecore.utils.aefragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CanvasUtils {

    /**
     * 根据宽度对 text 分行，保存到 LinkedHashMap 里，键名为行号
     */
    public static List<String> splitLines(String text, Paint paint, int w) {
        // Lines are keyed by their 1-based number as a string, and LinkedHashMap keeps insertion
        // order, so the list built at the end runs top to bottom; empty or null text gives an
        // empty list.
        final Map<String, String> strMap = new LinkedHashMap<>();
        int offset = 1;
        if (!TextUtils.isEmpty(text)) {
            int start = 0;
            int len = text.length();
            int line = 1;
            Rect rect = new Rect();
            while (offset <= len) {
                // Measures text[start, offset) as it grows one char at a time. Example, w fitting
                // three chars and "abcdef": at offset 4 "abcd" is too wide, so "abc" is stored,
                // start becomes 3 and offset steps back so "d" is measured next; at offset 6 "def"
                // fits and is stored as the last line.
                paint.getTextBounds(text, start, offset, rect);
                int width = rect.width();
                // 单个字符超宽时不再分行，避免死循环
                if (width > w && offset - 1 > start) {
                    strMap.put("" + line, text.substring(start, offset - 1));
                    line++;
                    start = offset - 1;
                    offset--;
                }

                // Reaching the end flushes the remaining span as the last line.
                if (offset == len) {
                    strMap.put("" + line, text.substring(start));
                }
                offset++;
            }
        }

        List<String> list = new ArrayList<>();
        Set<Map.Entry<String, String>> entrys = strMap.entrySet();
        for (Map.Entry entry : entrys) {
            list.add((String) entry.getValue());
        }
        strMap.clear();
        return list;

    }

    public static float fitTextSize(TextPaint paint, int rectHeight, Rect rect) {

        float realTextSize;

        // Tries sizes 0, 1, 2 and so on until the sample's bounds are taller than rectHeight, then
        // settles on the previous size, leaving the paint at it and rect holding its bounds; the
        // sample pairs a CJK glyph with a descender so both ascent and descent count.
        for (float textSize = 0; ; ++textSize) {

            paint.setTextSize(textSize);
            String test = "旁j";
            paint.getTextBounds(test, 0, test.length(), rect);

            if (rect.height() > rectHeight) {
                realTextSize = textSize - 1;
                paint.setTextSize(realTextSize);
                test = "旁j";
                paint.getTextBounds(test, 0, test.length(), rect);
                return realTextSize;
            }
        }
    }

    public static int fitFontSize(float textSize, int w, int h, CharSequence text, TextPaint textPaint) {
        int size;
        // Steps down by 2 from textSize + 100 until a centered StaticLayout wrapped at width w is
        // no taller than h; if none fits, the loop ends at 3 or 2 by parity, e.g. textSize 20
        // starts at 120 and returns 2.
        for (size = (int) (textSize + 100); size > 3; size -= 2) {
            textPaint.setTextSize(size);
            StaticLayout labelLayout = new StaticLayout(text, textPaint, w,
                    Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
            if (labelLayout.getHeight() <= h) {
                break;
            }
        }
        return size;
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // Non-opaque drawables get ARGB_8888 so alpha is kept, opaque ones RGB_565; the drawable's
        // bounds are reset to fill the bitmap.
        Bitmap bitmap = Bitmap
                .createBitmap(
                        width,
                        height,
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // 求直线 p1p2 与直线 p3p4 的交点
    public static Point intersection(Point p1, Point p2, Point p3, Point p4) {
        Point CrossP = new Point(0, 0);
        // a1 / a2 is the fraction along p3p4 where it meets line p1p2, from cross products.
        // Example: p1(0,0), p2(2,2), p3(0,2), p4(2,0) give a1 = 4, a2 = 8, fraction 0.5, result
        // (1,1), truncated to int.
        double a1 = (p2.y - p1.y) * (p1.x - p3.x) - (p2.x - p1.x) * (p1.y - p3.y);
        double a2 = (p2.y - p1.y) * (p4.x - p3.x) - (p2.x - p1.x) * (p4.y - p3.y);
        CrossP.x = (int) (p3.x + (p4.x - p3.x) * a1 / a2);
        CrossP.y = (int) (a1 * (p4.y - p3.y) / a2 + p3.y);
        return CrossP;
    }

    // 将弧度转化为角度
    private static double toDegrees(double v) {
        return 180 * v / Math.PI;
    }

    // 角度转换为弧度
    private static double toRadians(double v) {
        return Math.PI * v / 180;
    }

    // 获取某点绕另外一点按照角度度旋转后的点（注意求出的sin或cos值小数位较多，保留时可保留8位小数或更多）
    public static Point rotatePoint(Point pointCenter, Point pointExternal, float angle) {
        // pointExternal is shifted in place to be relative to the center, so the caller's object
        // is changed.
        pointExternal.x = pointExternal.x - pointCenter.x;
        pointExternal.y = pointExternal.y - pointCenter.y;
        Point returnPoint = new Point();
        double myV = Math.sqrt(pointExternal.x * pointExternal.x + pointExternal.y * pointExternal.y);
        double angle360 = 0;
        // The polar angle in [0, 2π) comes from asin of one offset over the radius per quadrant;
        // angle in degrees is added and cos and sin map it back. Example: center (0,0), external
        // (10,0), angle 90 gives polar angle 0, new angle π/2 and (0,10).
        if ((pointExternal.x != 0) || (pointExternal.y != 0)) {
            if ((pointExternal.x >= 0) && (pointExternal.y >= 0)) {// 在右上角
                angle360 = Math.asin(pointExternal.y / myV);
            } else if ((pointExternal.x <= 0) && (pointExternal.y >= 0)) {// 在左上角
                angle360 = Math.asin(Math.abs(pointExternal.x) / myV) + Math.PI / 2;
            } else if ((pointExternal.x <= 0) && (pointExternal.y <= 0)) {// 在左下角
                angle360 = Math.asin(Math.abs(pointExternal.y) / myV) + Math.PI;
            } else if ((pointExternal.x >= 0) && (pointExternal.y <= 0)) {// 在右下角
                angle360 = Math.asin(pointExternal.x / myV) + Math.PI * 3 / 2;
            }

            double newAngle = toRadians(toDegrees(angle360) + angle);
            returnPoint.x = (int) Math.round(myV * Math.cos(newAngle));
            returnPoint.y = (int) Math.round(myV * Math.sin(newAngle));

            returnPoint.x += pointCenter.x;
            returnPoint.y += pointCenter.y;
            pointCenter = returnPoint;
        }
        // 与中心点重合时返回中心点本身
        return pointCenter;
    }
}
