// Stand-in for the RD recorder's com.rd.recorder.RecorderLog (recorder log).
package com.rd.recorder;

import android.util.Log;

public class RecorderLog {
    private static final String TAG = "RecorderLog";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(Throwable e) {
        Log.w(TAG, String.valueOf(e), e);
    }
}
