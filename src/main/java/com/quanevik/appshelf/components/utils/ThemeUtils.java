package com.quanevik.appshelf.components.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads values of the context's theme.
 */
public class ThemeUtils {

    /**
     * The color the theme gives the attribute, or defaultColor when the theme does not set it.
     */
    public static int getThemeColorAttribute(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (context != null && context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return defaultColor;
    }
}
