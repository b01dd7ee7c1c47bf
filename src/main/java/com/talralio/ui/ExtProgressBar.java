/*
 * Draws the recording progress bar. All values are in milliseconds, scaled so that max spans the
 * full width. Callers push progress plus one divider per finished segment. removeLastItem pops a
 * divider and rewinds progress to the previous one, so the list doubles as the segment history.
 */
package com.talralio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 录制进度条（毫秒）：[0, max] 内画已录进度、各片段的分隔线和最短时长标记。
 */
public class ExtProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> items = new ArrayList<>();
    private int min;
    private int max = 1;
    private int duration;
    private int progress;

    public ExtProgressBar(Context context) {
        super(context);
    }

    public ExtProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(int min, int max) {
        this.min = min;
        // max is kept at least 1 because onDraw divides the width by it.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    /** 最长录制时长 */
    public void setDuration(int duration) {
        this.duration = duration;
        invalidate();
    }

    public int getDuration() {
        // Falls back to max when no positive duration has been set.
        return duration > 0 ? duration : max;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, progress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** 一个片段结束处的分隔线 */
    public void addItemLine(int position) {
        // Rejects positions of 0 or less and a repeat of the last divider; the order is not
        // checked.
        if (position > 0 && (items.isEmpty() || items.get(items.size() - 1) != position)) {
            items.add(position);
            invalidate();
        }
    }

    public void addItemLines(int[] positions) {
        if (positions != null) {
            for (int p : positions) {
                addItemLine(p);
            }
        }
    }

    public void removeLastItem() {
        if (!items.isEmpty()) {
            items.remove(items.size() - 1);
            // Example: with dividers at 3000 and 7000, removing the last sets progress to 3000,
            // and removing both sets it to 0.
            progress = items.isEmpty() ? 0 : items.get(items.size() - 1);
            invalidate();
        }
    }

    public void removeItems() {
        items.clear();
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Pixels per millisecond: a 300 px wide bar with max 15000 gives 0.02, so progress 6000
        // fills 120 px.
        float w = getWidth() / (float) getMax(), h = getHeight();
        paint.setColor(0x55000000);
        canvas.drawRect(0, 0, getWidth(), h, paint);
        paint.setColor(0xFFFFC107);
        // Progress beyond max is capped at the full width.
        canvas.drawRect(0, 0, Math.min(progress, getMax()) * w, h, paint);
        paint.setColor(0xFFFFFFFF);
        for (int p : items) {
            // Each divider is 2 px wide and ends at its position; the min marker below starts at
            // its position.
            canvas.drawRect(p * w - 2, 0, p * w, h, paint);
        }
        canvas.drawRect(min * w, 0, min * w + 2, h, paint);
    }

    public void recycle() {
        items.clear();
    }
}
