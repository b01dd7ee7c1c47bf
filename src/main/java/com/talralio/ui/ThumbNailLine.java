/*
 * Sizes and draws the thumbnail strip for the trim screen. setPlayer computes the strip width from
 * the video length relative to one screen and sets the cell width equal to the strip height.
 * onDraw then fills the view with alternating grey cells of that width.
 */
package com.talralio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.lib.utils.CoreUtils;
import com.rd.vecore.models.Scene;

/**
 * 截取页的缩略图条：一屏宽度对应最长截取时长，整条宽度按视频时长计算。
 * 每格画一个缩略图占位（视频帧由视频引擎提供）。
 */
public class ThumbNailLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Scene scene;
    private float duration;
    private int screenWidth;
    private int itemWidth;
    private int startThumb;

    public ThumbNailLine(Context context) {
        super(context);
    }

    public ThumbNailLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param duration    视频时长（秒）
     * @param maxDuration 一屏宽度对应的时长（秒）
     * @return {宽, 高}（像素）
     */
    public int[] setPlayer(Scene scene, float duration, float maxDuration) {
        this.scene = scene;
        this.duration = duration;
        int sw = CoreUtils.getMetrics().widthPixels;
        int height = CoreUtils.dpToPixel(50);
        // Example: a 1080 px screen, a 30 s video and a maxDuration of 15 give 2160 px; without a
        // positive maxDuration the strip is one screen wide.
        int width = maxDuration > 0 ? (int) (sw * Math.max(duration, 0) / maxDuration) : sw;
        // Cells are square, as wide as the 50 dp strip is high.
        itemWidth = height;
        return new int[]{Math.max(1, width), height};
    }

    public void prepare(int screenWidth) {
        this.screenWidth = screenWidth;
        invalidate();
    }

    /** 可见区域起点（滚动位置，像素） */
    public void setStartThumb(int scrollX) {
        startThumb = scrollX;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Nothing is drawn before setPlayer sets the cell width.
        if (itemWidth <= 0) {
            return;
        }
        for (int x = 0, i = 0; x < w; x += itemWidth, i++) {
            paint.setColor(i % 2 == 0 ? 0xFF444444 : 0xFF555555);
            // The last cell is cut off at the view edge.
            canvas.drawRect(x, 0, Math.min(w, x + itemWidth), h, paint);
        }
    }

    public void recycle() {
        scene = null;
    }
}
