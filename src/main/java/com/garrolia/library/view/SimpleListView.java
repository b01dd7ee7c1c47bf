/*
 * Adds pull-down refresh and load-more to a ListView. onTouchEvent measures a downward drag that
 * begins at the top of the list, and onScroll notices when the last row comes into view. Both
 * paths go through load(), which calls the listener at most once until finishLoad clears mLoading.
 * mNoMore is shared by both paths: it blocks load-more until a refresh resets it. The footer row
 * shows either the loading state or the end state.
 */
package com.garrolia.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and load-more: pulling down at the top calls
 * onLoad(true); scrolling to the last row calls onLoad(false). The owner ends a load with
 * {@link #finishLoad(boolean)}, true when there is nothing more to load.
 */
public class SimpleListView extends ListView implements AbsListView.OnScrollListener {

    /** Asked to load: refresh (true) or the next page (false). */
    public interface OnLoadListener {
        void onLoad(boolean refresh);
    }

    /**
     * Footer row that shows the load state. The constructor adds it as a footer and hides it with
     * GONE, so it still counts in getFooterViewsCount.
     */
    private final TextView mFooter;
    /**
     * Length in pixels that a drag must exceed to refresh: 80dp, which is 160 px at density 2.
     */
    private final int mPullDistance;
    private OnLoadListener mListener;
    /**
     * True from load() until finishLoad; while it is set, further load requests are dropped.
     */
    private boolean mLoading;
    private boolean mNoMore;
    /**
     * Y of the point where the current pull started, or -1 when no pull is being tracked.
     */
    private float mDownY = -1;

    public SimpleListView(Context context) {
        this(context, null);
    }

    public SimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mPullDistance = (int) (80 * density);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        mFooter.setVisibility(GONE);
        // The footer is not selectable and carries no data object.
        addFooterView(mFooter, null, false);
        // Registers the view for its own scroll events. AbsListView keeps a single scroll
        // listener, so setting another one replaces this one and stops load-more.
        super.setOnScrollListener(this);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mListener = listener;
    }

    /** Ends the current load; noMore stops further load-more until the next refresh. */
    public void finishLoad(boolean noMore) {
        mLoading = false;
        mNoMore = noMore;
        // Shows the end text only when data rows exist. With no headers and one footer, getCount()
        // must be at least 2.
        if (noMore && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            mFooter.setText("没有更多了");
            mFooter.setVisibility(VISIBLE);
        } else {
            mFooter.setVisibility(GONE);
        }
    }

    private void load(boolean refresh) {
        if (mListener == null || mLoading) {
            return;
        }
        if (!refresh && mNoMore) {
            return;
        }
        // Set before the listener is called, so a finishLoad made inside onLoad is not
        // overwritten.
        mLoading = true;
        if (refresh) {
            // A refresh starts the list over, so load-more is allowed again.
            mNoMore = false;
            mFooter.setVisibility(GONE);
        } else {
            mFooter.setText("加载中...");
            mFooter.setVisibility(VISIBLE);
        }
        mListener.onLoad(refresh);
    }

    private boolean atTop() {
        // An empty list counts as at top. Otherwise the first row must be at position 0 and not
        // scrolled above the top padding.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = atTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that began mid-list starts a pull once the list reaches its top.
                if (mDownY < 0 && atTop()) {
                    mDownY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Example at density 2: down at y 100 and up at y 300 gives 200 > 160, so the list
                // refreshes if it is still at the top.
                if (mDownY >= 0 && ev.getY() - mDownY > mPullDistance && atTop()) {
                    load(true);
                }
                mDownY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                break;
            default:
                break;
        }
        // Every event still goes to ListView, so normal scrolling continues during a pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int dataCount = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        // Fires when the last adapter position is among the visible ones. The last condition skips
        // lists that fit wholly on screen. onScroll repeats while scrolling, and mLoading drops
        // the repeats.
        if (dataCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && visibleItemCount < totalItemCount) {
            load(false);
        }
    }
}
