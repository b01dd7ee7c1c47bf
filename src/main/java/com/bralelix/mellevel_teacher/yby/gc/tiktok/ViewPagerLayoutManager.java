/*
 * Turns a linear layout into a pager by attaching a PagerSnapHelper and listening for children
 * being attached and detached once the RecyclerView is attached. Settling to idle reports the
 * snapped page and whether it is the last one. The first child attached reports the first layout.
 * A detach reports the page that left, using the direction of the last scroll step recorded in the
 * scroll overrides.
 */
package com.bralelix.mellevel_teacher.yby.gc.tiktok;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A full-page feed (one item per screen, snapping): tells the listener when the first page is
 * laid out, which page settled and which page left the screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    /**
     * Last scroll delta from either scroll method; only its sign is used, when a page is released.
     */
    private int drift;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Snapping and attach callbacks start only once the manager is attached to a RecyclerView.
        pagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && onViewPagerListener != null) {
            // The snap view is the page that settled; it can be null, for example when nothing is
            // laid out.
            View view = pagerSnapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);
                onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
        super.onScrollStateChanged(state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Fires whenever an attach leaves exactly one child, which is the case for the first page
        // laid out.
        if (onViewPagerListener != null && getChildCount() == 1) {
            onViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (onViewPagerListener != null) {
            // A delta of zero or more reports forward movement, toward higher positions.
            onViewPagerListener.onPageRelease(drift >= 0, getPosition(view));
        }
    }
}
