/*
 * Draws a round button as a filled circle and, when it is checked or animating, adds a white ring
 * around it. The animation is a Runnable that posts itself again: while animating stays true, each
 * tick advances the ring's start angle by 12 degrees, redraws, and runs again after 40 ms.
 * setAnimating starts or ends that loop, and setChecked and setColor only redraw.
 */
package com.talralio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形特效按钮：选中时画外圈，按住时外圈转动表示特效正在添加。
 */
public class CircleAnimationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Fill color in ARGB, fully opaque by default; setColor replaces it and redraws.
     */
    private int color = 0xFFFFC107;
    private boolean checked;
    private boolean animating;
    private float sweep;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (animating) {
                // Wraps by modulo, so 348 plus 12 gives 0; one full turn takes 30 ticks, about 1.2
                // seconds.
                sweep = (sweep + 12) % 360;
                invalidate();
                // Posts itself again; the animating check above ends the loop once
                // setAnimating(false) runs.
                postDelayed(this, 40);
            }
        }
    };

    public CircleAnimationView(Context context) {
        super(context);
    }

    public CircleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    /** 开始/停止转圈 */
    public void setAnimating(boolean animating) {
        if (this.animating != animating) {
            this.animating = animating;
            // Removes any pending tick before starting, so switching quickly never leaves two
            // loops running.
            removeCallbacks(tick);
            if (animating) {
                post(tick);
            } else {
                // Resets the angle so the next animation begins from the top and the ring stands
                // still while only checked.
                sweep = 0;
                invalidate();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The fill radius is 70% of half the smaller side. The ring's path at 88% with a 12%
        // stroke covers 82% to 94%, so it touches neither the fill nor the view's edge.
        canvas.drawCircle(cx, cy, r * 0.7f, paint);
        if (checked || animating) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r * 0.12f);
            paint.setColor(0xFFFFFFFF);
            oval.set(cx - r * 0.88f, cy - r * 0.88f, cx + r * 0.88f, cy + r * 0.88f);
            // Starting at -90 degrees puts angle 0 at twelve o'clock; while animating, a
            // 270-degree arc turns, and when only checked, a full circle is drawn.
            canvas.drawArc(oval, -90 + sweep, animating ? 270 : 360, false, paint);
        }
    }
}
