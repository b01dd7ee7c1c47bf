package com.quanevik.appshelf.v7;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView with a loading footer: the footer shows while the list is scrolled to its end, and
 * scrolling down to the end asks the callback for the next page.
 */
public class XRecyclerView extends RecyclerView {

    /** Asked for the next page when the user scrolls to the end of the list. */
    public interface Callback {
        void onNextPageLoad();
    }

    private View mFooter;
    private Callback mCallback;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachFooter(View footer, Callback callback) {
        mFooter = footer;
        mCallback = callback;
        onEndChecked();
    }

    /**
     * Shows the footer when the list has items and cannot scroll further down, hides it otherwise.
     */
    public void onEndChecked() {
        if (mFooter != null) {
            int visibility = isReachEnd() ? View.VISIBLE : View.GONE;
            if (mFooter.getVisibility() != visibility) {
                mFooter.setVisibility(visibility);
            }
        }
    }

    private boolean isReachEnd() {
        Adapter adapter = getAdapter();
        return adapter != null && adapter.getItemCount() > 0 && !canScrollVertically(1);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        onEndChecked();
        if (dy > 0 && mCallback != null && isReachEnd()) {
            mCallback.onNextPageLoad();
        }
    }
}
