/*
 * Before the ImageView draws its content, clips the canvas to a rounded rectangle the size of the
 * whole view. The radius comes from cornerRadius at each draw, which subclasses override to derive
 * it from the current size.
 */
package com.bralelix.mellevel_teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView with rounded corners (6dp by default), drawn by clipping the content.
 */
public class CornerImageView extends AppCompatImageView {
    /**
     * Reused across draws, so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    protected float radius;

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Redraws so the new radius takes effect.
        invalidate();
    }

    /**
     * The corner radius for the current size; a circle keeps half the shorter side.
     */
    protected float cornerRadius(float width, float height) {
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Before layout the size is zero, so the content is drawn without clipping.
        if (w > 0 && h > 0) {
            float r = cornerRadius(w, h);
            clipPath.reset();
            bounds.set(0, 0, w, h);
            clipPath.addRoundRect(bounds, r, r, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
