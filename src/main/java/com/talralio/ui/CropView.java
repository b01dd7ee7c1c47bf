/*
 * Draws the whole piece of music as a horizontal bar, with the selected range highlighted and a
 * thin white line at the playback position. The scale from pxPerMs maps itemDuration milliseconds
 * onto the screen width minus twice marginLeft. getLeftMinBar and setScrollX use that same factor
 * to convert between scroll pixels and milliseconds. setScrollX keeps the range's length, clamps
 * it inside the music and reports the new bounds to the listener.
 */
package com.talralio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.lib.utils.CoreUtils;

/**
 * 音乐截取条：整首音乐画成一条（宽度按一屏显示itemDuration毫秒计算），选中区间
 * [min, max] 跟随横向滚动，进度线显示播放位置。时间单位均为毫秒。
 */
public class CropView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int duration;
    /**
     * Starts at 1 and is kept at 1 or more so pxPerMs never divides by zero.
     */
    private int itemDuration = 1;
    private int min, max;
    private int progress;
    private int marginLeft = CoreUtils.dpToPixel(50f);
    /**
     * Field initializers run in order, so this copies the 50 dp already converted into marginLeft.
     */
    private int marginRight = marginLeft;
    private boolean drawBg = true;
    private onRangSeekbarListener listener;

    public CropView(Context context) {
        super(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangSeekbarListener(onRangSeekbarListener listener) {
        this.listener = listener;
    }

    /**
     * @param duration     音乐总时长
     * @param itemDuration 一屏宽度显示的时长
     */
    public void setDuration(int duration, int itemDuration) {
        this.duration = Math.max(0, duration);
        this.itemDuration = Math.max(1, itemDuration);
        invalidate();
    }

    public int getDuration() {
        return duration;
    }

    public void setInterval(int min, int max) {
        this.min = Math.max(0, min);
        // max is raised to min when it is smaller, so the range is never negative.
        this.max = Math.max(this.min, max);
        invalidate();
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    /**
     * @param left  选中区左边距
     * @param right 选中区右边界到可视区左边的距离
     */
    public void setMargin(int left, int right) {
        marginLeft = left;
        marginRight = right;
        invalidate();
    }

    public void enableDrawBg(boolean enable) {
        drawBg = enable;
        invalidate();
    }

    private float pxPerMs() {
        // Subtracts marginLeft twice and ignores marginRight. With a 1080 px screen, a 150 px
        // margin and itemDuration 15000 ms, (1080 - 300) / 15000 gives 0.052 px per ms.
        return (CoreUtils.getMetrics().widthPixels - marginLeft * 2f) / itemDuration;
    }

    /** 选中区间起点在本视图中的x坐标（滚动到这里时选中区正好在左边距处） */
    public int getLeftMinBar() {
        // At 0.052 px per ms, a min of 10000 ms gives 520 px.
        return (int) (min * pxPerMs());
    }

    /**
     * 用户滚动结束：按滚动位置重新计算选中区间
     */
    public void setScrollX(int scrollX, int screenWidth) {
        // The range's length is kept, so scrolling moves the selection without resizing it.
        int length = max - min;
        // Converts pixels back to milliseconds and truncates toward zero: 520 px at 0.052 px per
        // ms gives about 10000 ms.
        int newMin = (int) (scrollX / pxPerMs());
        // Clamps the start so the whole range fits: with a duration of 60000 and a length of
        // 15000, min can reach at most 45000, and music shorter than the range pins min at 0.
        newMin = Math.max(0, Math.min(newMin, Math.max(0, duration - length)));
        min = newMin;
        max = newMin + length;
        if (listener != null) {
            listener.onRangBarChanged(min, max, progress);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float k = pxPerMs();
        float left = marginLeft;
        paint.setColor(0x66FFFFFF);
        canvas.drawRect(left, getHeight() * 0.3f, left + duration * k, getHeight() * 0.7f, paint);
        if (drawBg) {
            paint.setColor(0xFFFFC107);
            // The highlight is drawn only while drawBg is on; both bars fill the middle 40% of the
            // view's height.
            canvas.drawRect(left + min * k, getHeight() * 0.3f, left + max * k, getHeight() * 0.7f, paint);
        }
        paint.setColor(0xFFFFFFFF);
        float x = left + progress * k;
        canvas.drawRect(x - 1, 0, x + 1, getHeight(), paint);
    }

    public void recycle() {
        // Drops the listener, so later setScrollX calls report nothing.
        listener = null;
    }
}
