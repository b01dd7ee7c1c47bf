/*
 * Maps the active connection to one of the int constants. No context or no connectivity service
 * gives unknown, and no connected network gives none. Wi-Fi is checked first, other non-mobile
 * links such as Ethernet give unknown, and mobile links are grouped by their radio subtype.
 */
package com.bralelix.commonlibrary.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network type.
 */
public class NetManager {
    public static final int NETWORK_UNKNOWN = -1;
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    /**
     * Returned for a mobile link whose subtype is not one of the 2G, 3G or 4G cases below.
     */
    public static final int NETWORK_MOBILE = 5;

    /**
     * {@link #NETWORK_NONE}, {@link #NETWORK_WIFI}, 2G/3G/4G, {@link #NETWORK_MOBILE} for another
     * mobile type, {@link #NETWORK_UNKNOWN} when the state cannot be read.
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return NETWORK_UNKNOWN;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NETWORK_UNKNOWN;
        }
        // getActiveNetworkInfo returns null when there is no default network, which is handled
        // like a disconnected one.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_UNKNOWN;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            // Any subtype not listed, such as a newer radio or an unknown one, is still reported
            // as mobile rather than unknown.
            default:
                return NETWORK_MOBILE;
        }
    }
}
