// Stand-in for cn.jiguang.analytics.android.api.JAnalyticsInterface (JAnalytics, Jiguang statistics cloud): page views are only logged.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {
    private static final String TAG = "JAnalytics";

    private JAnalyticsInterface() {
    }

    public static void onPageStart(Context context, String pageName) {
        Log.d(TAG, "page start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "page end " + pageName);
    }
}
