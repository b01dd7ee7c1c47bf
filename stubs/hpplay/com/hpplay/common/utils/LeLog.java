// Stand-in for com.hpplay.common.utils.LeLog (Lebo/HPPlay cast SDK): writes to the Android log.
package com.hpplay.common.utils;

import android.util.Log;

public class LeLog {
    private LeLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, Throwable t) {
        Log.w(tag, t);
    }
}
