/*
 * A replacement span that reserves room for its text plus padding on each side, then paints a
 * pill-shaped background behind the text, using its own colours.
 */
package com.bralelix.mellevel_teacher.component.shortvideo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a label: the text color on a rounded background.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;

    public RoundedBackgroundSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    private float padding(Paint paint) {
        // The padding is a third of the text size, e.g. 14 px for 42 px text.
        return paint.getTextSize() / 3;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Must match the width draw uses: text 100 px wide at size 42 reports 100 + 2·14 = 128.
        return Math.round(paint.measureText(text, start, end) + 2 * padding(paint));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end) + 2 * padding(paint);
        RectF rect = new RectF(x, top, x + width, bottom);
        int oldColor = paint.getColor();
        paint.setColor(backgroundColor);
        // A radius of half the line height makes both ends fully round.
        float radius = (bottom - top) / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding(paint), y, paint);
        // The shared paint is restored so that text after the span keeps its own colour.
        paint.setColor(oldColor);
    }
}
