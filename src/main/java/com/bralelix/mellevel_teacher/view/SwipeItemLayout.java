/*
 * Lays out a row child at full width and any further children side by side to its right, then
 * slides its scroll position to bring them into view. Dragging changes the scroll directly through
 * dragBy, clamped to the menu width, while open and close animate there with an OverScroller that
 * computeScroll steps each frame. The nested listener reads touches on the RecyclerView, finds the
 * row under the finger and drives that row. It remembers which row it left open so that a later
 * touch elsewhere shuts it.
 */
package com.bralelix.mellevel_teacher.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * A list row that slides left to show its menu. The first child is the row itself (full width),
 * the other children form the menu on its right. The swiping is driven by OnSwipeItemTouchListener
 * on the RecyclerView, which keeps at most one row open.
 */
public class SwipeItemLayout extends ViewGroup {
    /**
     * Holds the running open/close animation; smoothTo starts it and computeScroll reads its
     * current position each frame.
     */
    private final OverScroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    /**
     * Total width of the menu children.
     */
    public int getMenuWidth() {
        // Only children from index 1 count, and GONE ones are skipped, matching onLayout; before
        // the first measure this is 0. Example: menu buttons 80 and 120 wide give 200.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    public boolean isOpen() {
        // True for any positive offset, so a partly dragged row also counts as open.
        return getScrollX() > 0;
    }

    public void open() {
        smoothTo(getMenuWidth());
    }

    public void close() {
        smoothTo(0);
    }

    void dragBy(int dx) {
        // A positive dx moves the content left to reveal the menu, and the result is clamped to
        // 0..menu width. Example: width 200, scrollX 150, dx 80 gives 230, which is clamped to
        // 200.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx)), 0);
    }

    private void smoothTo(int x) {
        // Aborting first lets a new target take over from the current offset instead of finishing
        // the old animation.
        scroller.abortAnimation();
        // Animates from the current scrollX by the remaining distance over 200 ms; the invalidate
        // that follows makes the next frame call computeScroll.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Keeps requesting frames until the scroller reports it has finished, applying each
        // interpolated x.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View main = getChildAt(0);
        // The first measure only learns the row's natural height. The width comes from the parent
        // unless the parent gives no limit, and the row is then measured again so it fills exactly
        // that box.
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? main.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = main.getMeasuredHeight();
        main.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Each menu child takes its own width but is forced to the row's height.
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right from x = 0, so the menu starts at the row's right edge
        // and a scrollX equal to the menu width brings it fully into view; the l and t arguments
        // are not used.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * Swipes the rows of a RecyclerView: a horizontal drag on a row slides it, on release it
     * snaps open or shut; a touch elsewhere closes the open row.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        /**
         * openItem is the row left open after the last release; touchItem is the row under the
         * current down, or null if that child is not a SwipeItemLayout.
         */
        private SwipeItemLayout openItem;
        private SwipeItemLayout touchItem;
        /**
         * downX and downY mark where the gesture began and are used for the slop test; lastX is
         * the previous x, used for incremental drags.
         */
        private float downX, downY, lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touchItem = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A down outside the open row closes it and intercepts the whole gesture, so
                    // that gesture never reaches the touched child; onTouchEvent then ignores it
                    // because dragging is false.
                    if (openItem != null && openItem != touchItem) {
                        openItem.close();
                        openItem = null;
                        return true;
                    }
                    // Coordinates are in RecyclerView space. Example: with the row's right edge at
                    // 1080 and a 200px menu, downs left of x = 880 close the row, while downs on
                    // the menu pass through to its buttons.
                    if (touchItem != null && touchItem.isOpen()
                            && e.getX() < touchItem.getRight() - touchItem.getMenuWidth()) {
                        // A tap on the visible part of an open row closes it.
                        touchItem.close();
                        openItem = null;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // Starts a drag only when the horizontal distance passes the slop and beats
                    // the vertical one. Example: slop 16, dx 30, dy 10 is a drag; dx 30, dy 40
                    // leaves the RecyclerView scrolling.
                    if (touchItem != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        // Keeps the RecyclerView's ancestors from taking over the gesture while
                        // the row is being dragged.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // Only gestures intercepted by a drag are handled here; the downs intercepted to close
            // a row fall out at this point.
            if (!dragging || touchItem == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // lastX was last set at the down, so the first move moves the row by the whole
                    // distance covered since the down, slop included; a leftward finger gives a
                    // positive dx, which opens the row.
                    touchItem.dragBy((int) (lastX - e.getX()));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The row snaps open past half the menu width. Example: with a 200px menu,
                    // scrollX 101 opens it and 100 closes it. A cancel is handled the same way as
                    // a release.
                    if (touchItem.getScrollX() > touchItem.getMenuWidth() / 2) {
                        touchItem.open();
                        openItem = touchItem;
                    } else {
                        touchItem.close();
                        openItem = null;
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
            lastX = e.getX();
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
