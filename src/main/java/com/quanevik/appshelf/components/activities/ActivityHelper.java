/*
 * Wraps an activity's content in a FrameLayout that turns a rightward drag from the left edge into
 * closing the activity. helpActivitySwipeBack swaps the decor view's first child for the wrapper.
 * The wrapper's intercept step decides when a drag starts, and its touch handler moves the
 * content, then finishes the activity or slides the content back on release. If the decor view has
 * no child yet, nothing is wrapped.
 */
package com.quanevik.appshelf.components.activities;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Activity helpers.
 */
public class ActivityHelper {
    /** Swipe starting at the left edge. */
    public static final int EDGE_LEFT = 1;

    /**
     * Lets the user close the activity by dragging its content from the left edge to the right.
     * The content follows the finger; released beyond a third of the width the activity
     * finishes, otherwise it slides back.
     *
     * @param edgeFlags   {@link #EDGE_LEFT}
     * @param translucent whether the window below may show through (unused: the window keeps its background)
     */
    public static void helpActivitySwipeBack(Activity activity, int edgeFlags, boolean translucent) {
        // Only the left edge is handled, so without that bit the call does nothing.
        if ((edgeFlags & EDGE_LEFT) == 0) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // A second call finds the wrapper already in place and leaves it, so the content is never
        // wrapped twice.
        if (decor.getChildCount() == 0 || decor.getChildAt(0) instanceof SwipeBackLayout) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        SwipeBackLayout layout = new SwipeBackLayout(activity);
        layout.addView(content);
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static final class SwipeBackLayout extends FrameLayout {
        private final Activity activity;
        private final int edgeSize;
        private final int touchSlop;
        private float downX;
        private boolean dragging;

        SwipeBackLayout(Activity activity) {
            super(activity);
            this.activity = activity;
            // A drag must start within 20 dp of the left edge, which is 40 px at density 2.0.
            edgeSize = (int) (20 * activity.getResources().getDisplayMetrics().density);
            touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag starts only for a touch that went down in the edge strip and then
                    // moved right by more than the touch slop. From then on the children get a
                    // cancel and the events come to onTouchEvent.
                    if (downX <= edgeSize && ev.getX() - downX > touchSlop) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Besides an active drag, a down in the edge strip that no child consumed is claimed
            // here, so the moves that follow arrive at this view.
            if (!dragging && !(ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() <= edgeSize)) {
                return super.onTouchEvent(ev);
            }
            View content = getChildAt(0);
            // Leftward movement is clamped to 0, so the content never slides left of its place.
            float dx = Math.max(0, ev.getX() - downX);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    dragging = true;
                    content.setTranslationX(dx);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    // With a 1080 px wide layout, the release must be more than 360 px right of
                    // the down point to finish; a cancel always slides the content back.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                        activity.finish();
                    } else {
                        content.animate().translationX(0).start();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
