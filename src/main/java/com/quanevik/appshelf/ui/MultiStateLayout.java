/*
 * Holds a content view and any number of keyed state views in one FrameLayout and shows one of
 * them at a time. A state view is given either as a view, which is added at once, or as a layout
 * id, which getStateView inflates on first use. One key holds either a view or a pending id, not
 * both. showState resolves the key through getStateView, falls back to the content for unknown
 * keys, and then sets the visibility of the content and of every stored state view.
 * StateController exposes the switching methods without the rest of the view API.
 */
package com.quanevik.appshelf.ui;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps a content view and switches between it and state views (0 loading, 1 empty, 2 error,
 * other keys free). The content is shown until a state is asked for.
 */
public class MultiStateLayout extends FrameLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    /**
     * getStateView maps STATE_CONTENT to mContentView rather than to an entry of mStateViews.
     */
    public static final int STATE_CONTENT = 3;

    /** Switches the visible state of a {@link MultiStateLayout}. */
    public interface StateController {
        void showContent(boolean animate);

        void showEmpty(boolean animate);

        void showError(boolean animate);

        void showLoading(boolean animate);

        void showState(int state, boolean animate);

        View getStateView(int state);

        int getCurrentState();
    }

    /**
     * Views of states that were attached or already inflated, by state key.
     */
    private final SparseArray<View> mStateViews = new SparseArray<>();
    /**
     * Layout ids of states not yet inflated. An entry is deleted once its view is inflated or once
     * a view is attached for the same key.
     */
    private final SparseIntArray mStateLayouts = new SparseIntArray();
    private View mContentView;
    /**
     * Starts as content, matching newInstance, which leaves the content view visible and hides
     * each state view as it is attached.
     */
    private int mCurrentState = STATE_CONTENT;

    public MultiStateLayout(Context context) {
        super(context);
    }

    /**
     * Puts a new layout in place of contentView (same parent, index and layout params) and moves
     * contentView into it.
     */
    public static MultiStateLayout newInstance(View contentView) {
        MultiStateLayout layout = new MultiStateLayout(contentView.getContext());
        // The wrapper takes over the content view's slot, with the same index and layout params in
        // the old parent, so sibling order and sizing there stay as before. Without params, the
        // wrapper fills the parent.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(contentView);
            // The content view must leave its old parent before layout.addView below, because a
            // view that still has a parent cannot be added again.
            parent.removeViewAt(index);
            parent.addView(layout, index, params != null ? params
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Without a parent, the params are kept on the wrapper for whoever adds it later.
            layout.setLayoutParams(params != null ? params
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        layout.mContentView = contentView;
        // Inside the wrapper the content always fills it, whatever its former params were.
        layout.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    /**
     * Wraps the view the activity set as content (the first child of android.R.id.content).
     */
    public static MultiStateLayout attachToActivity(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        // Needs the activity's content view to be set already, since child 0 of the content frame
        // is the view that gets wrapped.
        return newInstance(root.getChildAt(0));
    }

    /**
     * Replaces any earlier view or pending layout id for the key, and a null view leaves
     * everything unchanged. The new view's visibility follows the current state, so attaching a
     * view for the state now shown displays it at once. A view that already has a parent is
     * recorded and switched, but it is not moved into this layout.
     */
    public MultiStateLayout attachLayout(int state, View view) {
        if (view != null) {
            View old = mStateViews.get(state);
            if (old != null) {
                removeView(old);
            }
            mStateLayouts.delete(state);
            mStateViews.put(state, view);
            view.setVisibility(mCurrentState == state ? VISIBLE : GONE);
            if (view.getParent() == null) {
                addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        return this;
    }

    /**
     * The layout is inflated the first time its state is shown or asked for.
     */
    public MultiStateLayout attachLayout(int state, int layoutId) {
        // Drops any view attached for the key so that getStateView inflates from the new id. If
        // that key is the current state, nothing is shown until showState runs again.
        View old = mStateViews.get(state);
        if (old != null) {
            removeView(old);
            mStateViews.remove(state);
        }
        mStateLayouts.put(state, layoutId);
        return this;
    }

    /**
     * Returns the single controller field, so every call yields the same object, and that object
     * forwards each method to this layout.
     */
    public StateController compile() {
        return mController;
    }

    private final StateController mController = new StateController() {
        @Override
        public void showContent(boolean animate) {
            MultiStateLayout.this.showContent(animate);
        }

        @Override
        public void showEmpty(boolean animate) {
            MultiStateLayout.this.showEmpty(animate);
        }

        @Override
        public void showError(boolean animate) {
            MultiStateLayout.this.showError(animate);
        }

        @Override
        public void showLoading(boolean animate) {
            MultiStateLayout.this.showLoading(animate);
        }

        @Override
        public void showState(int state, boolean animate) {
            MultiStateLayout.this.showState(state, animate);
        }

        @Override
        public View getStateView(int state) {
            return MultiStateLayout.this.getStateView(state);
        }

        @Override
        public int getCurrentState() {
            return MultiStateLayout.this.getCurrentState();
        }
    };

    public View getContentView() {
        return mContentView;
    }

    public View getStateView(int state) {
        if (state == STATE_CONTENT) {
            return mContentView;
        }
        View view = mStateViews.get(state);
        if (view == null && mStateLayouts.indexOfKey(state) >= 0) {
            // Inflates with this layout as parent only to get layout params (attachToRoot false),
            // and attachLayout then adds the view hidden unless its state is current. For example,
            // attachLayout(STATE_EMPTY, id) followed by showEmpty inflates here, adds the view,
            // and showState then makes it visible.
            view = LayoutInflater.from(getContext()).inflate(mStateLayouts.get(state), this, false);
            mStateLayouts.delete(state);
            attachLayout(state, view);
        }
        return view;
    }

    public void showState(int state, boolean animate) {
        View target = getStateView(state);
        // For example, showState(7) with nothing attached for 7 records STATE_CONTENT, so
        // getCurrentState then reports 3, not 7.
        if (target == null) {
            // unknown state: keep showing the content
            state = STATE_CONTENT;
        }
        mCurrentState = state;
        if (mContentView != null) {
            mContentView.setVisibility(state == STATE_CONTENT ? VISIBLE : GONE);
        }
        // Visits every stored state view and shows only the one whose key equals state. For
        // STATE_CONTENT none matches unless a view was stored under key 3.
        for (int i = 0; i < mStateViews.size(); i++) {
            mStateViews.valueAt(i).setVisibility(mStateViews.keyAt(i) == state ? VISIBLE : GONE);
        }
    }

    public void showContent(boolean animate) {
        showState(STATE_CONTENT, animate);
    }

    public void showEmpty(boolean animate) {
        showState(STATE_EMPTY, animate);
    }

    public void showError(boolean animate) {
        showState(STATE_ERROR, animate);
    }

    public void showLoading(boolean animate) {
        showState(STATE_LOADING, animate);
    }

    /**
     * The key last resolved by showState, or STATE_CONTENT before any call.
     */
    public int getCurrentState() {
        return mCurrentState;
    }
}
