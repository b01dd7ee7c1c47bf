/*
 * Turns touch drags into a volume offset measured from the point of touch down, plus a short-tap
 * signal, and reports both through IVoiceBar. A move counts only while sideways drift stays under
 * min(100, a third of the cross size). The offset is scaled so that a drag across the whole length
 * equals mMax. Any touch released within 300 ms of touch down counts as a click.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.fragment.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class VoiceBar extends View {
    private String TAG = "VoiceBar";
    private IVoiceBar mIVoiceBar;
    private float downX = 0.0f, downY = 0.0f;
    /**
     * Placeholder sizes used until the first layout replaces them with the real size.
     */
    private int mWidth = 100;
    private int mHeight = 100;
    private boolean mIsVer = false;

    private int mMax = 100;

    public VoiceBar(Context context, boolean isVer) {
        super(context);
        mIsVer = isVer;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getWidth();
        mHeight = getHeight();
    }

    private long lastSt;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                lastSt = System.currentTimeMillis();

                downX = event.getX();
                downY = event.getY();
                if (mIVoiceBar != null)
                    mIVoiceBar.onStartTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsVer) {
                    // The check uses the signed difference, so only drift to the right can block
                    // the update. Drift to the left always passes.
                    if ((event.getX() - downX) < Math.min(100, mWidth / 3)
                            ) {
                        // An upward drag gives a positive offset. With mHeight 400 and mMax 100,
                        // moving up 120 px gives 100 × 120 / 400 = 30.
                        int off = (int) (mMax * (downY - event.getY()) / mHeight);
                        if (mIVoiceBar != null)
                            mIVoiceBar.off(off);
                    }
                } else {
                    if ((event.getY() - downY) < Math.min(100, mHeight / 3)
                            ) {
                        // A rightward drag gives a positive offset. With mWidth 500, moving right
                        // 250 px gives 50.
                        int off = (int) (mMax * (event.getX() - downX) / mWidth);
                        if (mIVoiceBar != null)
                            mIVoiceBar.off(off);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only elapsed time decides a click, so a fast drag also triggers onClick.
                if (System.currentTimeMillis() - lastSt < 300) {
                    if (mIVoiceBar != null)
                        mIVoiceBar.onClick();
                }
                break;
        }
        // Returning true for every event, including the down event, keeps the move and up events
        // coming to this view.
        return true;
    }

    public void setMax(int max) {
        this.mMax = max;
    }

    public void setIVoiceBar(IVoiceBar IVoiceBar) {
        mIVoiceBar = IVoiceBar;
    }

    public interface IVoiceBar {
        void onStartTouch();

        void onClick();

        void off(int off);
    }
}
