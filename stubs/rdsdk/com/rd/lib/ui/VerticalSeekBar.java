// Stand-in for the RD SDK's com.rd.lib.ui.VerticalSeekBar (a 0..max bar dragged up and down).
package com.rd.lib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps progress clamped to 0..max and notifies the listener only when the clamped value changes.
 * A touch maps its height to progress, with the top as max. A down event also reports the touch
 * start and sets progress, and up or cancel reports the stop.
 */
public class VerticalSeekBar extends View {
    public interface VerticalSeekBarProgressListener {
        void onProgress(int progress);

        void onStartTouch();

        void onStopTouch();
    }

    private int mMax = 100;
    private int mProgress;
    private VerticalSeekBarProgressListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressListener(VerticalSeekBarProgressListener listener) {
        mListener = listener;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setMax(int max) {
        mMax = Math.max(1, max);
        setProgress(mProgress);
    }

    public void setProgress(int progress) {
        int p = Math.max(0, Math.min(mMax, progress));
        if (p != mProgress) {
            mProgress = p;
            if (mListener != null) {
                mListener.onProgress(p);
            }
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getHeight() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) {
                    mListener.onStartTouch();
                }
            case MotionEvent.ACTION_MOVE:
                setProgress((int) (mMax * (1 - event.getY() / getHeight())));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onStopTouch();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        mPaint.setStrokeWidth(4);
        mPaint.setColor(0x80FFFFFF);
        canvas.drawLine(x, 0, x, getHeight(), mPaint);
        float y = getHeight() * (1 - mProgress / (float) mMax);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawLine(x, y, x, getHeight(), mPaint);
        canvas.drawCircle(x, y, 12, mPaint);
    }
}
