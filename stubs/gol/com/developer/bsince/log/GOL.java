// Stand-in for com.developer.bsince.log.GOL (bsince logger): writes to the Android log.
package com.developer.bsince.log;

import android.util.Log;

public class GOL {
    private static final String TAG = "GOL";

    private GOL() {
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
