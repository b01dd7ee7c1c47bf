/*
 * Static helpers that read facts about the app from the package and activity managers. They give
 * the versionCode as text, a fresh random UUID string, and whether no foreground process lists
 * this app's package. The version lookup uses the application from AppHook instead of a passed
 * context.
 */
package com.garrolia.library.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.quanevik.appshelf.components.AppHook;

import java.util.List;
import java.util.UUID;

/**
 * App information.
 */
public class AppUtils {

    /** The app's versionCode, as text; "0" when unknown. */
    public static String getVersionCode() {
        Context context = AppHook.getApp();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** A new random id for this installation (stored by the caller on first launch). */
    public static String getInstallID(Context context) {
        // The context is not used, and each call yields a new value, so the stable id is whatever
        // the caller stores.
        return UUID.randomUUID().toString();
    }

    /**
     * True when no process of this app is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        // A null context, a missing ActivityManager or no process list all count as background.
        if (context == null) {
            return true;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only foreground-importance processes whose package list holds this app's package
            // name mean foreground; the first match returns false at once.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.pkgList != null) {
                for (String pkg : process.pkgList) {
                    if (pkg.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
