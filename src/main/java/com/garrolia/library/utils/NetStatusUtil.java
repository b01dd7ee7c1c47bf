/*
 * Reports connectivity from the ConnectivityManager's active network, either as a connected flag
 * or as a code for none, Wi-Fi or mobile. Both methods go through active, which returns null when
 * the manager or an active network is absent.
 */
package com.garrolia.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetStatusUtil {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Whether a network is connected. */
    public static boolean getStatus(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /** {@link #NETWORK_WIFI}, {@link #NETWORK_MOBILE} or {@link #NETWORK_NONE}. */
    public static int getNetWorkStatus(Context context) {
        NetworkInfo info = active(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
