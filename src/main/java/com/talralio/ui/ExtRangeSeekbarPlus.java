/*
 * Lets the user drag either end of a selected [min, max] window on a timeline of length duration,
 * drawing the window as a frame with shaded outside areas. A touch picks the nearer thumb, which
 * beginTouch may veto. Each move converts x to a value with toValue and clamps it so the window
 * length stays between minDuration and maxDuration and inside 0..duration. Moves report the
 * dragged value through rangeSeekBarValuesChanging, and the release reports the final window
 * through rangeSeekBarValuesChanged.
 */
package com.talralio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块区间选择条（秒）：在 [0, duration] 上选 [min, max]，区间长度限制在
 * [minDuration, maxDuration] 之间。
 */
public class ExtRangeSeekbarPlus extends View {
    public interface OnRangeSeekBarChangeListener {
        /**
         * @param pressedThumb 0：左滑块；1：右滑块
         */
        boolean beginTouch(int pressedThumb);

        void rangeSeekBarValuesChanging(float value);

        void rangeSeekBarValuesChanged(float minValue, float maxValue, float current);
    }

    /**
     * These values are passed to beginTouch and compared against pressedThumb; -1 means no thumb
     * is held.
     */
    public static final int THUMB_MIN = 0, THUMB_MAX = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeSeekBarChangeListener listener;
    private float duration = 1f;
    private float minDuration = 0f;
    /**
     * Float.MAX_VALUE means no upper limit on the window length.
     */
    private float maxDuration = Float.MAX_VALUE;
    private float selectedMin, selectedMax = 1f;
    private int padding;
    private int seekbarWidth;
    private int pressedThumb = -1;

    public ExtRangeSeekbarPlus(Context context) {
        super(context);
    }

    public ExtRangeSeekbarPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setPadding(int padding) {
        this.padding = padding;
        invalidate();
    }

    public void setSeekbarWidth(int width) {
        seekbarWidth = width;
        invalidate();
    }

    public void setDuration(float duration) {
        // Duration is kept positive because toX divides by it; shrinking it also pulls selectedMax
        // in.
        this.duration = Math.max(0.001f, duration);
        selectedMax = Math.min(selectedMax, this.duration);
        invalidate();
    }

    public void setMinDuration(float minDuration) {
        this.minDuration = Math.max(0, minDuration);
    }

    public void setMaxDuration(float maxDuration) {
        // Zero or negative means no limit.
        this.maxDuration = maxDuration > 0 ? maxDuration : Float.MAX_VALUE;
    }

    public void setSeekBarRangeValues(float min, float max) {
        // min is clamped to 0..duration and max to min..duration, so the window never inverts.
        selectedMin = Math.max(0, Math.min(min, duration));
        selectedMax = Math.max(selectedMin, Math.min(max, duration));
        invalidate();
    }

    public float getSelectedMinValue() {
        return selectedMin;
    }

    public float getSelectedMaxValue() {
        return selectedMax;
    }

    /**
     * Usable track width: seekbarWidth when set and not wider than the view, less padding on both
     * sides, and at least 1 px.
     */
    private float barWidth() {
        int w = seekbarWidth > 0 ? Math.min(seekbarWidth, getWidth()) : getWidth();
        return Math.max(1, w - padding * 2);
    }

    /**
     * Example: padding 20 and a 1000 px view give a 960 px track, so value 5 of duration 10 maps
     * to x 500.
     */
    private float toX(float value) {
        return padding + value / duration * barWidth();
    }

    private float toValue(float x) {
        // Inverse of toX, clamped to 0..duration.
        return Math.max(0, Math.min(duration, (x - padding) / barWidth() * duration));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the left thumb, so when both thumbs overlap the left one is taken.
                pressedThumb = Math.abs(x - toX(selectedMin)) <= Math.abs(x - toX(selectedMax)) ? THUMB_MIN : THUMB_MAX;
                // A true return from beginTouch vetoes the drag; returning false here stops the
                // rest of this gesture from arriving.
                if (listener != null && listener.beginTouch(pressedThumb)) {
                    pressedThumb = -1;
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb < 0) {
                    return false;
                }
                float v = toValue(x);
                if (pressedThumb == THUMB_MIN) {
                    // Example: with duration 10, minDuration 2, maxDuration 5 and selectedMax 8, a
                    // finger at value 1 is capped to 1, then raised to the floor 8-5, so
                    // selectedMin becomes 3.
                    v = Math.min(v, selectedMax - minDuration);
                    v = Math.max(v, selectedMax - maxDuration);
                    selectedMin = Math.max(0, v);
                } else {
                    // Mirrors the left thumb: at least minDuration and at most maxDuration past
                    // selectedMin, then capped at duration.
                    v = Math.max(v, selectedMin + minDuration);
                    v = Math.min(v, selectedMin + maxDuration);
                    selectedMax = Math.min(duration, v);
                }
                invalidate();
                if (listener != null) {
                    listener.rangeSeekBarValuesChanging(pressedThumb == THUMB_MIN ? selectedMin : selectedMax);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb >= 0 && listener != null) {
                    // current is the value of the thumb that was dragged.
                    listener.rangeSeekBarValuesChanged(selectedMin, selectedMax, pressedThumb == THUMB_MIN ? selectedMin : selectedMax);
                }
                pressedThumb = -1;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float l = toX(selectedMin), r = toX(selectedMax);
        paint.setColor(0x99000000);
        // Areas outside the window are shaded; the yellow parts draw 6 px side edges and 4 px top
        // and bottom borders.
        canvas.drawRect(padding, 0, l, h, paint);
        canvas.drawRect(r, 0, padding + barWidth(), h, paint);
        paint.setColor(0xFFFFC107);
        canvas.drawRect(l, 0, l + 6, h, paint);
        canvas.drawRect(r - 6, 0, r, h, paint);
        canvas.drawRect(l, 0, r, 4, paint);
        canvas.drawRect(l, h - 4, r, h, paint);
    }
}
