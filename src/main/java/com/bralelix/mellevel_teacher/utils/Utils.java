package com.bralelix.mellevel_teacher.utils;

import android.content.res.Resources;

/**
 * Unit conversion with the system display metrics, for views without a context at hand.
 */
public class Utils {

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
