/*
 * Turns touches on this layout into gestures through a GestureDetector: a confirmed single tap
 * becomes performClick, and a double tap draws a heart at the touch point and calls the listener's
 * loveHeart. Each heart is a new ImageView that scales, rises and fades for 800 ms and is then
 * removed, so several hearts can be on screen at once.
 */
package com.bralelix.mellevel_teacher.component.shortvideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bralelix.mellevel_teacher.R;

/**
 * The layer over a feed video that likes it on a double tap: a heart pops up where the finger
 * was and the listener hears loveHeart(). A single tap is passed on as a click.
 */
public class Love extends RelativeLayout {
    private LoveListener loveListener;
    private final GestureDetector gestureDetector;

    public Love(Context context) {
        this(context, null);
    }

    public Love(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Love(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes onTouchEvent consume the gesture, so the rest of
                // its events reach the detector; with false, no tap or double tap would be
                // recognised.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout passes with no second tap, so a double
                // tap never also clicks.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showHeart(e.getX(), e.getY());
                // The listener is optional; without one, the heart still shows.
                if (loveListener != null) {
                    loveListener.loveHeart();
                }
                return true;
            }
        });
    }

    public void setLoveListener(LoveListener loveListener) {
        this.loveListener = loveListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private void showHeart(float x, float y) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.mipmap.ic_heart_red);
        int size = Math.round(80 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        // Centres the heart on the finger horizontally and puts its bottom edge at the finger:
        // with 80 dp at density 2.5 = 200 px and a tap at (300, 500), the margins are 200 and 300.
        lp.leftMargin = (int) x - size / 2;
        lp.topMargin = (int) y - size;
        addView(heart, lp);
        AnimatorSet set = new AnimatorSet();
        // The heart scales 1.2→1→1.6 while rising one heart height; its alpha holds at 1 for the
        // first half and fades to 0 in the second.
        set.playTogether(
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 1.2f, 1f, 1.6f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 1.2f, 1f, 1.6f),
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0f, -size),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 1f, 0f));
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each finished heart keeps them from piling up as children of the
                // layout.
                removeView(heart);
            }
        });
        set.start();
    }

    public interface LoveListener {
        void loveHeart();
    }
}
