package com.bralelix.chatlib.view;

import android.annotation.TargetApi;
import android.view.View;

/**
 * API 16+ calls.
 */
@TargetApi(16)
public class SDK16 {
    /**
     * Posts the given runnable to run on the view's next animation frame.
     */
    public static void postOnAnimation(View view, Runnable runnable) {
        // View.postOnAnimation exists only from API 16, so callers must check the device level
        // before calling this.
        view.postOnAnimation(runnable);
    }
}
