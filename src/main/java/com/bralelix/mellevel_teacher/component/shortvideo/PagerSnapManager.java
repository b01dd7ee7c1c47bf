/*
 * Turns a LinearLayoutManager into a one-page-at-a-time pager. A PagerSnapHelper snaps scrolling
 * to whole pages, and page events go to a single OnViewPagerListener. The scroll-by overrides keep
 * the latest scroll delta in mDrift. When a child view detaches, the sign of that delta decides
 * whether the release is reported as forward or back. A page counts as selected when scrolling
 * goes idle, or when the item at position 0 attaches.
 */
package com.bralelix.mellevel_teacher.component.shortvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PagerSnapManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private OnViewPagerListener onViewPagerListener;
    private PagerSnapHelper pagerSnapHelper;
    // 方向
    private int orientation = OrientationHelper.HORIZONTAL;
    // 拖拽
    private int mDrift;

    public PagerSnapManager(Context context) {
        super(context);
    }

    public PagerSnapManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.orientation = orientation;
        pagerSnapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // Registers for child attach and detach so that page release and the first page can be
        // reported, and lets the snap helper take over flinging and settling.
        view.addOnChildAttachStateChangeListener(this);
        pagerSnapHelper.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }

    @Override
    public boolean canScrollVertically() {
        // 获取竖直方向
        return OrientationHelper.VERTICAL == orientation;
    }

    @Override
    public boolean canScrollHorizontally() {
        // 获取水平方向
        return orientation == OrientationHelper.HORIZONTAL;
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                View view = pagerSnapHelper.findSnapView(this);
                int position = getPosition(view);
                if (onViewPagerListener != null) {
                    // The selected page is whichever view the snap helper would snap to once
                    // motion stops; isBottom is true only for the last item, e.g. position 9 of 10
                    // items.
                    onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
                }
                break;
        }
        super.onScrollStateChanged(state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 捕获竖直方向的拖动
        if (OrientationHelper.VERTICAL == orientation) {
            mDrift = dy;
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 捕获水平方向的拖动
        if (orientation == OrientationHelper.HORIZONTAL) {
            mDrift = dx;
        }
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Only the item at position 0 reports selection on attach, so the first page is announced
        // without waiting for a scroll to settle; it is never flagged as bottom, even when it is
        // the only item.
        switch (getPosition(view)) {
            case 0:
                if (onViewPagerListener != null) {
                    int position = getPosition(view);
                    onViewPagerListener.onPageSelected(position, false);
                }
                break;
        }
    }


    @Override
    public void onChildViewDetachedFromWindow(View view) {
        int position = getPosition(view);
        if (onViewPagerListener != null) {
            // A drift of at least 2 pixels forward reports isNext true and at most -2 reports
            // false; smaller drifts report nothing.
            if (mDrift >= 2) {
                onViewPagerListener.onPageRelease(position, true);
            } else if (mDrift <= -2) {
                onViewPagerListener.onPageRelease(position, false);
            }
        }
    }
}
