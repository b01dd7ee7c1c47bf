/*
 * Draws a pill-shaped switch whose colour and knob position follow one checked flag. setChecked
 * redraws only on a real change. A click, handled by the view itself, flips the flag and then
 * reports the new state with the id stored alongside the listener. Calling setChecked directly
 * does not notify the listener.
 */
package com.bralelix.chatlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track with a knob; a tap toggles it and tells the listener.
 */
public class SlipButton extends View implements View.OnClickListener {

    /** Told of a change; id is the one given with the listener. */
    public interface OnChangedListener {
        void onChanged(int id, boolean checkState);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private int mId;
    private OnChangedListener mListener;

    public SlipButton(Context context) {
        this(context, null);
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setOnChangedListener(int id, OnChangedListener listener) {
        mId = id;
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The state changes before the listener is told, so the listener sees the new value and
        // isChecked agrees with it.
        setChecked(!mChecked);
        if (mListener != null) {
            mListener.onChanged(mId, mChecked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp, e.g. 150 by 90 px at density 3, but resolveSize lets an exact
        // parent size, or a smaller at-most size, win.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        mRect.set(0, 0, w, h);
        mPaint.setColor(mChecked ? 0xFF4CD964 : 0xFFE5E5E5);
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        // The knob radius is 2 px less than half the height. Its centre sits half a height from
        // the left or right end, so it fills the rounded end of the track.
        float r = h / 2 - 2;
        canvas.drawCircle(mChecked ? w - h / 2 : h / 2, h / 2, r, mPaint);
    }
}
