/*
 * Checks and requests Android runtime permissions for an Activity under one request code.
 * questPermission filters the given list through checkself and requests only the missing
 * permissions. The activity's permission callback should then pass its arguments to
 * onPermissionsResult. That method reports success only when the request code matches and every
 * result is granted.
 */
package com.garrolia.library.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public class PermissUtils {

    public static final int REQUEST_PHONE_PERMISSIONS = 0;

    //检测权限
    public static List<String> checkself(Activity activity, List<String> permissionsList) {
        List<String> permissionss = new ArrayList<>();
        // Null or empty input yields an empty list, never null.
        if (permissionsList != null && permissionsList.size() > 0) {
            for (String permissions : permissionsList) {
                if (activity.checkSelfPermission(permissions) != PackageManager.PERMISSION_GRANTED)
                    permissionss.add(permissions);

            }
        }
        return permissionss;
    }

    //申请权限，如果有未申请权限就申请权限
    public static boolean questPermission(Activity activity, List<String> permissionsList) {
        boolean isRequest = false;
        // Below Android M nothing is requested and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsLists = checkself(activity, permissionsList);
            if (permissionsLists != null && permissionsLists.size() > 0) {
                // A true result only means the request dialog was started; the answer arrives
                // later through the activity callback.
                activity.requestPermissions(permissionsLists.toArray(new String[permissionsLists.size()]), REQUEST_PHONE_PERMISSIONS);
                isRequest = true;
            }
        }
        return isRequest;
    }

    //权限回调
    public static boolean onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean permission = false;
        // An empty results array, which Android delivers when the request is interrupted, counts
        // as not granted.
        if (grantResults != null && grantResults.length > 0) {
            switch (requestCode) {
                case REQUEST_PHONE_PERMISSIONS:
                    if (allGranted(grantResults)) {
                        //已同意申请
                        permission = true;
                    }
                    break;
            }
        }
        return permission;
    }

    private static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
