package com.bralelix.mellevel_teacher.yby.rdsdk.combine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.MixItemHolder;

/**
 * A pane of the split-screen picture. Given a custom rect (fractions of the parent), it sizes and
 * places itself over that part of its parent; given plain layout params again (full screen), it
 * fills them until resetChildSize puts it back. It can host the camera preview view.
 */
public class VideoPreviewLayout extends FrameLayout {
    private final Paint borderPaint = new Paint();
    private RectF customRect;
    private boolean useCustomRect;
    private boolean clearBorderLine;
    private MixItemHolder holder;
    private RelativeLayout cameraView;

    public VideoPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    public void setCustomRect(RectF rect) {
        customRect = rect == null ? null : new RectF(rect);
        useCustomRect = customRect != null;
        requestLayout();
    }

    /**
     * Back to the pane's rect after full screen.
     */
    public void resetChildSize(RectF rect) {
        setCustomRect(rect);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // New params from outside (full screen) win over the custom rect.
        useCustomRect = false;
        setTranslationX(0);
        setTranslationY(0);
        super.setLayoutParams(params);
    }

    public void setClearBorderLine(boolean clearBorderLine) {
        this.clearBorderLine = clearBorderLine;
        invalidate();
    }

    public MixItemHolder getHolder() {
        return holder;
    }

    public void setHolder(MixItemHolder holder) {
        this.holder = holder;
    }

    /**
     * A fresh, full-size container for the camera preview, under the other children.
     */
    public RelativeLayout createCameraView() {
        removeCameraView();
        cameraView = new RelativeLayout(getContext());
        addView(cameraView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return cameraView;
    }

    public void removeCameraView() {
        if (cameraView != null) {
            removeView(cameraView);
            cameraView = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (useCustomRect && customRect != null) {
            int parentW = MeasureSpec.getSize(widthMeasureSpec);
            int parentH = MeasureSpec.getSize(heightMeasureSpec);
            setTranslationX(parentW * customRect.left);
            setTranslationY(parentH * customRect.top);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(parentW * customRect.width()), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(parentH * customRect.height()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!clearBorderLine) {
            canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, borderPaint);
        }
    }
}
