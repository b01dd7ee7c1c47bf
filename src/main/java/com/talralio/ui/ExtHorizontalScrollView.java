/*
 * Wraps HorizontalScrollView to report the begin, progress and end of each scroll to a list of
 * listeners, tagging each event with whether it came from appScrollTo or from the user. Begin
 * fires on touch down or on appScrollTo, and progress fires on every onScrollChanged. End fires
 * only after the endCheck runnable sees scrollX unchanged across two runs 100 ms apart, which also
 * covers flings after release. The appScroll flag is shared by all three phases and is cleared
 * after the end event or by a new touch.
 */
package com.talralio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动条：通知滚动开始、过程和结束，并区分用户滚动与程序滚动（appScrollTo）。
 */
public class ExtHorizontalScrollView extends HorizontalScrollView {
    public interface ScrollViewListener {
        void onScrollBegin(View scrollView, int x, int y, boolean bAppScroll);

        void onScrollProgress(View scrollView, int x, int y, boolean bAppScroll);

        void onScrollEnd(View scrollView, int x, int y, boolean bAppScroll);
    }

    /**
     * Each dispatch iterates over a copy, so a listener may add or remove listeners inside its
     * callback.
     */
    private final List<ScrollViewListener> listeners = new ArrayList<>();
    private boolean appScroll;
    private boolean touching;
    private final Runnable endCheck = new Runnable() {
        // The value -1 makes the first run after a reset always reschedule, so an end event needs
        // two runs at least 100 ms apart.
        private int lastX = -1;

        @Override
        public void run() {
            // While a finger is down the check stops; ACTION_UP posts it again.
            if (touching) {
                return;
            }
            // Example: a scrollX of 500 followed by 540 reschedules; a second 540 fires
            // onScrollEnd and resets the state.
            if (getScrollX() != lastX) {
                lastX = getScrollX();
                postDelayed(this, 100);
            } else {
                lastX = -1;
                for (ScrollViewListener l : new ArrayList<>(listeners)) {
                    l.onScrollEnd(ExtHorizontalScrollView.this, getScrollX(), getScrollY(), appScroll);
                }
                appScroll = false;
            }
        }
    };

    public ExtHorizontalScrollView(Context context) {
        super(context);
    }

    public ExtHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addScrollListener(ScrollViewListener listener) {
        // Null and duplicate registrations are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeScrollListener(ScrollViewListener listener) {
        listeners.remove(listener);
    }

    /** 程序滚动到x（smooth：平滑滚动） */
    public void appScrollTo(int x, boolean smooth) {
        appScroll = true;
        for (ScrollViewListener l : new ArrayList<>(listeners)) {
            // Begin reports the target x, not the current position.
            l.onScrollBegin(this, x, getScrollY(), true);
        }
        if (smooth) {
            smoothScrollTo(x, getScrollY());
        } else {
            scrollTo(x, getScrollY());
        }
        // Restarts the end check. post runs it on the next loop pass, and that first pass only
        // records the position.
        removeCallbacks(endCheck);
        post(endCheck);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // A touch takes over any program scroll: its pending end check is dropped and the
                // following events are reported as user scrolls.
                appScroll = false;
                removeCallbacks(endCheck);
                for (ScrollViewListener l : new ArrayList<>(listeners)) {
                    l.onScrollBegin(this, getScrollX(), getScrollY(), false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                removeCallbacks(endCheck);
                postDelayed(endCheck, 100);
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (ScrollViewListener listener : new ArrayList<>(listeners)) {
            listener.onScrollProgress(this, l, t, appScroll);
        }
    }
}
