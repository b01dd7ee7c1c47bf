package com.quanevik.appshelf.ui;

import android.view.View;

/**
 * Visibility helpers; a null view is ignored.
 */
public class ViewUtils {

    public static void showView(View view) {
        checkAndSetViewVisibility(view, View.VISIBLE);
    }

    public static void hideView(View view) {
        checkAndSetViewVisibility(view, View.GONE);
    }

    /** Sets the visibility when the view exists and its visibility differs. */
    public static void checkAndSetViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
