/*
 * Wraps a horizontal RecyclerView with a PagerSnapHelper so swipes settle on whole pages, and
 * drives auto-play with a main-thread Handler that reposts the nextPage runnable every INTERVAL
 * ms. The runnable reads the first fully visible item, advances one page with a slowed smooth
 * scroll, and jumps back to 0 after the last page. Auto-play is cancelled when the view leaves the
 * window and rescheduled from the saved flag when it returns.
 */
package com.bralelix.mellevel_teacher.yby.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

/**
 * A horizontal banner: one page at a time from a RecyclerView adapter, snapping to pages, and
 * turning to the next page every few seconds while auto-play is on (after the last page it starts
 * over).
 */
public class BannerLayout extends FrameLayout {
    private static final long INTERVAL = 4000;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float moveSpeed = 1f;
    private boolean autoPlaying;
    private int currentIndex;

    /**
     * Stops rescheduling when auto-play is off, there is no adapter, or there are fewer than two
     * pages; setAutoPlaying must then be called again to restart the cycle.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (!autoPlaying || adapter == null || adapter.getItemCount() < 2) {
                return;
            }
            int first = layoutManager.findFirstCompletelyVisibleItemPosition();
            // Syncing with the visible page respects manual swipes: after a swipe to page 2, the
            // next tick goes to page 3, not to the stale index plus one.
            if (first != RecyclerView.NO_POSITION) {
                currentIndex = first;
            }
            // With 4 pages, index 3 becomes (3 + 1) % 4 = 0, and the wrap uses an instant
            // scrollToPosition rather than sliding back across every page.
            currentIndex = (currentIndex + 1) % adapter.getItemCount();
            if (currentIndex == 0) {
                recyclerView.scrollToPosition(0);
            } else {
                recyclerView.smoothScrollToPosition(currentIndex);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(rv.getContext()) {
                    // Time per pixel is the default divided by moveSpeed and doubled: speed 1
                    // takes twice the default time, speed 2 matches it, and values below 0.1 are
                    // clamped to 0.1, which takes twenty times the default.
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Lower speed values slide slower.
                        return super.calculateSpeedPerPixel(displayMetrics) / Math.max(moveSpeed, 0.1f) * 2;
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMoveSpeed(float moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // With the index reset, the first auto-play step on a new adapter goes to page 1 when no
        // page is fully visible yet.
        currentIndex = 0;
        recyclerView.setAdapter(adapter);
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        // Removing any pending tick first keeps repeated calls from stacking runnables, which
        // would turn pages faster than INTERVAL.
        handler.removeCallbacks(nextPage);
        if (autoPlaying) {
            handler.postDelayed(nextPage, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoPlaying(autoPlaying);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
