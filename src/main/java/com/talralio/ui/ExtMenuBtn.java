/*
 * Draws a cross-fade between the centre filter thumbnail and its neighbour in the swipe direction.
 * setSrc stores the three bitmaps and resolves the centre caption. setProportion then updates the
 * direction and fade amount during a swipe. Each call invalidates, and onDraw paints both bitmaps
 * into one centred square.
 */
package com.talralio.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滤镜切换按钮：显示左、中、右三个滤镜的圆形缩略图，左右滑动切换时按比例过渡。
 */
public class ExtMenuBtn extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap left, center, right;
    private boolean toLeft;
    private double proportion;
    private String caption;
    private int leftCaptionId, centerCaptionId, rightCaptionId;

    public ExtMenuBtn(Context context) {
        super(context);
    }

    public ExtMenuBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param toLeft     上次滑向左侧
     * @param proportion 过渡比例（0..1）
     */
    public void setSrc(boolean toLeft, Bitmap left, Bitmap center, Bitmap right, double proportion,
                       int leftCaptionId, int centerCaptionId, int rightCaptionId) {
        this.toLeft = toLeft;
        this.left = left;
        this.center = center;
        this.right = right;
        this.proportion = proportion;
        this.leftCaptionId = leftCaptionId;
        this.centerCaptionId = centerCaptionId;
        this.rightCaptionId = rightCaptionId;
        // A caption id of 0 gives a null caption instead of a resource lookup.
        caption = centerCaptionId != 0 ? getResources().getString(centerCaptionId) : null;
        invalidate();
    }

    /** 滑动过程中的比例 */
    public void setProportion(boolean toLeft, double proportion) {
        this.toLeft = toLeft;
        this.proportion = proportion;
        invalidate();
    }

    /** 取消滑动时回退的比例 */
    public void setCancelingProportion(boolean toLeft, double proportion) {
        // Draws the same way as setProportion; the caller passes the proportion that remains while
        // sliding back.
        setProportion(toLeft, proportion);
    }

    public String getCaption() {
        return caption;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap main = center;
        // Swiping left brings in the right-hand bitmap, and swiping right brings in the left-hand
        // one.
        Bitmap next = toLeft ? right : left;
        float size = Math.min(getWidth(), getHeight());
        // Square with side min(width, height) centred in the view; a 200x120 view gives the rect
        // (40,0)-(160,120).
        RectF dst = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        // Null or recycled bitmaps are skipped instead of drawn.
        if (main != null && !main.isRecycled()) {
            // Proportion is clamped to 0..1; at 0.25 the centre is drawn with alpha 191 and the
            // neighbour with alpha 63.
            paint.setAlpha((int) (255 * (1 - Math.max(0, Math.min(1, proportion)))));
            canvas.drawBitmap(main, null, dst, paint);
        }
        if (next != null && !next.isRecycled() && proportion > 0) {
            paint.setAlpha((int) (255 * Math.min(1, proportion)));
            canvas.drawBitmap(next, null, dst, paint);
        }
    }

    public void recycle() {
        // Only drops the references; the bitmaps themselves are left untouched.
        left = center = right = null;
    }
}
