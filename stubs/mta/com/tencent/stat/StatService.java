// Stand-in for com.tencent.stat.StatService (Tencent MTA statistics cloud): nothing is sent; reports are logged when debug is on.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class StatService {
    private static final String TAG = "MTA";

    private StatService() {
    }

    /** The real SDK counts page views through these callbacks; here nothing is counted. */
    public static void registerActivityLifecycleCallbacks(Application application) {
        if (StatConfig.isDebugEnable()) {
            Log.d(TAG, "activity lifecycle callbacks registered");
        }
    }

    public static void reportCustomProperty(Context context, JSONObject properties) {
        if (StatConfig.isDebugEnable()) {
            Log.d(TAG, "custom property " + properties);
        }
    }
}
