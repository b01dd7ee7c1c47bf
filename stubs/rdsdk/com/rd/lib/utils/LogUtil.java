// Stand-in for the RD SDK's com.rd.lib.utils.LogUtil (logcat wrapper).
package com.rd.lib.utils;

import android.util.Log;

/**
 * Error and warning logs always print; info logs only after enableDebug(true).
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    private static boolean debug = false;

    public static void enableDebug(boolean enable) {
        debug = enable;
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
