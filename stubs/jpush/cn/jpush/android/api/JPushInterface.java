// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, Jiguang push cloud): keeps the alias and the stopped flag; no device is registered, so the registration id is "".
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;
    private static boolean stopped;

    private JPushInterface() {
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    /** Empty until the push cloud registers the device, as with the real SDK before registration. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
