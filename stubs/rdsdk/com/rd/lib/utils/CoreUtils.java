// Stand-in for the RD SDK's com.rd.lib.utils.CoreUtils (device and version helpers).
package com.rd.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Static device helpers. init keeps the application context for display metrics, which fall back
 * to system resources before init. The others report the network type and target SDK, open the
 * app's settings page and compare the API level.
 */
public class CoreUtils {
    public static final int UNCONNECTED = 0, CONNECTED_WIFI = 1, CONNECTED_MOBILE = 2;
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static DisplayMetrics getMetrics() {
        return (sContext != null ? sContext.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static int dpToPixel(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getMetrics()) + 0.5f);
    }

    /** @return 0 when there is no connection, 1 on wifi, 2 on another network */
    public static int checkNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return UNCONNECTED;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? CONNECTED_WIFI : CONNECTED_MOBILE;
    }

    public static int getTargetSdk(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        return ai == null ? Build.VERSION.SDK_INT : ai.targetSdkVersion;
    }

    public static void gotoAppInfo(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean hasIceCreamSandwich() {
        return Build.VERSION.SDK_INT >= 14;
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= 16;
    }

    public static boolean hasJELLY_BEAN_MR2() {
        return Build.VERSION.SDK_INT >= 18;
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean hasM() {
        return Build.VERSION.SDK_INT >= 23;
    }
}
