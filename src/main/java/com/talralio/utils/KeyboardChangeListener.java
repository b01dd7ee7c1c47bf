/*
 * Registers itself on the activity's content view as a global layout listener. On each layout pass
 * it measures how much of the root view lies below the visible window frame. It calls the listener
 * only when the shown or hidden state flips, and destroy must be called to unregister it.
 */
package com.talralio.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的显示和隐藏：比较窗口可见区域与根视图高度。
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface KeyBoardListener {
        /**
         * @param isShow         键盘是否显示
         * @param keyboardHeight 键盘高度（隐藏时为0）
         */
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View contentView;
    private KeyBoardListener listener;
    private boolean showing;

    public KeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        View root = contentView.getRootView();
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        // Example: with a 1920 px root and a visible frame that ends at 1100, 820 px are covered,
        // which is more than 480, so the keyboard counts as shown with height 820.
        int height = root.getHeight() - visible.bottom;
        // A covered part of more than a quarter of the screen is taken as the keyboard.
        boolean show = height > root.getHeight() / 4;
        if (show != showing) {
            showing = show;
            if (listener != null) {
                listener.onKeyboardChange(show, show ? height : 0);
            }
        }
    }

    public void destroy() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
