package com.bralelix.push.utils;

import android.content.Context;
import android.util.Log;

/**
 * Statistics events (login, register, counted page events, launch). The analytics cloud is not
 * part of this build, so the events are written to the log under the tag "JEvent".
 */
public class JEventUtils {
    private static final String TAG = "JEvent";

    public static void LoginEvent(boolean success, Context context) {
        Log.i(TAG, "login method=sms success=" + success);
    }

    public static void RegisterEvent(boolean success, Context context) {
        Log.i(TAG, "register method=sms success=" + success);
    }

    /** Counts the event for the user. */
    public static void CountEvent(String eventId, Context context, String uid) {
        Log.i(TAG, "count " + eventId + " uid=" + uid);
    }

    /** Counts an app launch in the given hour (yyyy-MM-dd HH). */
    public static void LaunchCountEvent(String eventId, Context context, String hour) {
        Log.i(TAG, "count " + eventId + " hour=" + hour);
    }
}
