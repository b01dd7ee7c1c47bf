package com.garrolia.library.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quanevik.appshelf.components.AppHook;

/**
 * Keeps the current activity's content above the soft keyboard: while attached, the content view
 * is resized to the visible part of the window (for full-screen / translucent windows, where
 * adjustResize does not work).
 */
public class ViewTreeObserver {
    private View mChild;
    private int mUsableHeightPrevious;
    private ViewGroup.LayoutParams mParams;
    private final android.view.ViewTreeObserver.OnGlobalLayoutListener mListener =
            new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    possiblyResizeChildOfContent();
                }
            };

    /** Starts watching the current activity's content view. */
    public void convertView() {
        Activity activity = AppHook.get().currentActivity();
        if (activity == null) {
            return;
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        mChild = content.getChildAt(0);
        mParams = mChild.getLayoutParams();
        mChild.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChild.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow > 0 && usableHeightNow != mUsableHeightPrevious) {
            int fullHeight = mChild.getRootView().getHeight();
            int keyboard = fullHeight - usableHeightNow;
            // a difference of more than a quarter of the screen is the keyboard
            mParams.height = keyboard > fullHeight / 4 ? fullHeight - keyboard : ViewGroup.LayoutParams.MATCH_PARENT;
            mChild.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }

    /** Stops watching. */
    public void removeListener() {
        if (mChild != null) {
            mChild.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
            mChild = null;
        }
    }
}
