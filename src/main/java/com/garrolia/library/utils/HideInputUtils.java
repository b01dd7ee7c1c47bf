/*
 * Hides the soft keyboard by asking the InputMethodManager to drop input for the window token of
 * the activity's decor view.
 */
package com.garrolia.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard.
 */
public class HideInputUtils {

    /** Hides the soft keyboard of the activity's window. */
    public static void hideInput(Activity activity) {
        if (activity == null) {
            return;
        }
        // peekDecorView does not create the decor, so a window without one is skipped rather than
        // given one.
        View view = activity.getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
