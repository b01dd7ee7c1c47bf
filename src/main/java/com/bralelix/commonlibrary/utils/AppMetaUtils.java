/*
 * Reads client settings from the application's manifest meta-data, choosing debug or release keys
 * for the id and secret.
 */
package com.bralelix.commonlibrary.utils;

import android.content.pm.PackageManager;

import com.quanevik.appshelf.components.AppHook;

public class AppMetaUtils {

    private static String getMeta(String key) {
        String metaData="";
        try {
            // String.valueOf turns non-string meta-data, such as an integer 5, into "5"; an absent
            // key leaves the empty default.
            Object value = AppHook.getApp().getPackageManager().getApplicationInfo(AppHook.getApp().getPackageName(), PackageManager.GET_META_DATA).metaData.get(key);
            if (value!=null)
                metaData =String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup is only printed, and the caller receives the empty string.
            e.printStackTrace();
        }
        return metaData;
    }

    public static String getClientId (boolean isDebug) {
        return isDebug?getMeta("CLIENT_ID_DEBUG"):getMeta("CLIENT_ID");
    }

    public static String getClientSecret (boolean isDebug) {
        return isDebug?getMeta("CLIENT_SECRET_DEBUG"): getMeta("CLIENT_SECRET");
    }

    public static String getClientRole() {
        return getMeta("CLIENT_ROLE");
    }

    public static String getClientType() {
        return getMeta("CLIENT_TYPE");
    }

    public static String getClientPackageName() {
        return getMeta("PACKAGE_NAME");
    }

}
