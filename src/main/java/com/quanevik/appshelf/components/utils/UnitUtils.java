/*
 * Converts density-independent pixels to pixels using the density of the given context, or of the
 * system when there is no context.
 */
package com.quanevik.appshelf.components.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversion.
 */
public class UnitUtils {

    public static int dp2px(Context context, float dp) {
        float density = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.625 gives 26.25 + 0.5, which becomes 26.
        return (int) (dp * density + 0.5f);
    }

    /** With the system display metrics. */
    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }
}
