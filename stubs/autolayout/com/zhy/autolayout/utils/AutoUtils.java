// Stand-in for com.zhy.autolayout.utils.AutoUtils (hongyangAndroid AutoLayout): autoSize keeps the view's sizes as they are.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    private AutoUtils() {
    }

    /** The real library rescales the view's px sizes to the screen; here the layout's own sizes stay. */
    public static void autoSize(View view) {
    }
}
