/*
 * Darkens, with translucent black paint, the strip from the view's left edge to the rect's left
 * and the last rightMargin pixels on the right, leaving the selection between them undimmed.
 */
package com.talralio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 音乐截取条的背景：选中区外的部分蒙上半透明黑色。
 */
public class CropViewBg extends View {
    private final Paint paint = new Paint();
    /**
     * Rect.set copies the values, so later changes to the caller's Rect do not move the mask until
     * setItemDuration is called again.
     */
    private final Rect itemDuration = new Rect();
    private int rightMargin;
    private int min;

    public CropViewBg(Context context) {
        super(context);
        paint.setColor(0xCC000000);
    }

    public CropViewBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xCC000000);
    }

    /**
     * @param rect        选中区
     * @param rightMargin 选中区右侧到视图右边的距离
     */
    public void setItemDuration(Rect rect, int rightMargin, int leftMargin) {
        itemDuration.set(rect);
        this.rightMargin = rightMargin;
        invalidate();
    }

    /** 选中区起点（毫秒） */
    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only rect.left is read from the rect; the right-hand mask depends on rightMargin alone.
        canvas.drawRect(0, 0, itemDuration.left, getHeight(), paint);
        canvas.drawRect(getWidth() - rightMargin, 0, getWidth(), getHeight(), paint);
    }

    public void recycle() {
    }
}
