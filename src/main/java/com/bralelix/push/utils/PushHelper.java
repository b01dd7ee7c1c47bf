package com.bralelix.push.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Push (JPush) switching for the logged-in user.
 */
public class PushHelper {

    /**
     * Turns push on again after login (logout stops it with JPushInterface.stopPush); the caller
     * then sets the user's alias.
     */
    public static void startPush(Context context) {
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
    }
}
