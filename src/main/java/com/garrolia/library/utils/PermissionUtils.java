/*
 * Wraps runtime-permission checks. Each get method returns true when the permission is not
 * granted, meaning a request is still needed. getREADCONTACTS and getLocation both check
 * READ_EXTERNAL_STORAGE, and getCONTACTS checks READ_CONTACTS.
 */
package com.garrolia.library.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    /**
     * This request code comes back in the activity's onRequestPermissionsResult, so the result can
     * be matched to this request.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 0;
    public static boolean getREADCONTACTS(Context context) {
       return ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Returns at once; the user's answer is delivered later to the activity's
     * onRequestPermissionsResult.
     */
    public static void setREADCONTACTS(Activity context) {
        ActivityCompat.requestPermissions(context,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                MY_PERMISSIONS_REQUEST_READ_CONTACTS);
    }
    public static boolean getCONTACTS(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED;
    }

    public static boolean getLocation(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }
}
