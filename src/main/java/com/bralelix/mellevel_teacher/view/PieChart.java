/*
 * Draws everything in onDraw from the current data and text. The ring fills a square whose side is
 * the smaller of the width and the height left over above the legend. Slices are stroked arcs laid
 * end to end clockwise from the top, then the centre text is drawn, then one legend line per entry
 * below the square. setDate and setText replace the state and redraw. getDate returns the list
 * object itself, so changes made to it show only after the next redraw.
 */
package com.bralelix.mellevel_teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart: one slice per entry (its share in percent and its color), with a text in the
 * middle (e.g. "120人在线") and a legend line per entry under the ring.
 */
public class PieChart extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<PieChartBean> data = new ArrayList<>();
    private String text = "";

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slicePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setDate(List<PieChartBean> data) {
        this.data = data == null ? new ArrayList<PieChartBean>() : data;
        invalidate();
    }

    public List<PieChartBean> getDate() {
        return data;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // Each entry reserves 18dp of legend height; three entries at density 2.0 take 108px.
        float legendHeight = 18 * density * data.size();
        float size = Math.min(getWidth(), getHeight() - legendHeight);
        // When the legend leaves no room, for example with too many entries, nothing is drawn at
        // all.
        if (size <= 0) {
            return;
        }
        // The ring is one eighth of the size thick, and the radius is reduced by half a ring so
        // the stroke stays inside the square: size 400 gives a ring of 50 and a radius of 175, so
        // the outer edge is at 200.
        float ring = size / 8;
        float cx = getWidth() / 2f;
        float cy = size / 2f;
        float radius = size / 2f - ring / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        slicePaint.setStrokeWidth(ring);
        // -90 degrees is the top of the circle, and each percent is 3.6 degrees, so a value of 25
        // sweeps 90 degrees; values that do not add up to 100 leave a gap or overlap the start.
        float start = -90;
        for (PieChartBean bean : data) {
            float sweep = Float.isNaN(bean.getValue()) ? 0 : bean.getValue() * 3.6f;
            slicePaint.setColor(bean.getColor());
            canvas.drawArc(oval, start, sweep, false, slicePaint);
            start += sweep;
        }
        textPaint.setTextSize(16 * density);
        // Adding a third of the text size to the baseline roughly centres the text vertically in
        // the ring.
        canvas.drawText(text, cx, cy + textPaint.getTextSize() / 3, textPaint);
        textPaint.setTextSize(12 * density);
        float y = size + 14 * density;
        for (PieChartBean bean : data) {
            textPaint.setColor(bean.getColor());
            canvas.drawText(bean.getName() + " " + Math.round(Float.isNaN(bean.getValue()) ? 0 : bean.getValue()) + "%", cx, y, textPaint);
            y += 18 * density;
        }
        // Restores the dark color changed by the legend loop, so the centre text is dark on the
        // next draw.
        textPaint.setColor(Color.parseColor("#333333"));
    }
}
