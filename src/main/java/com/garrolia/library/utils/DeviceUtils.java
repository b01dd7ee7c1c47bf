/*
 * Reads device facts from the platform: the telephony device id, and the Build brand, model, SDK
 * level and release string. The device id, model and SDK getters substitute a fallback ("-1", "未知"
 * or 19) when the read throws or yields null, so those three never return null.
 */
package com.garrolia.library.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        // A SecurityException, thrown when the phone-state permission is not granted, is swallowed
        // so that the null check below supplies "-1".
        try {
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
        }
        if (deviceId == null) {
            deviceId = "-1";
        }
        return deviceId;
    }

    /**
     * 获取手机品牌
     */
    public static String getPhoneBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取手机型号
     */
    public static String getPhoneModel() {
        String model = "未知";
        try {
            model = android.os.Build.MODEL;
        } catch (Exception e) {
        }
        return model;
    }

    /**
     * 获取SDK 版本
     */
    public static int getBuildLevel() {
        int level = 19;
        try {
            level = android.os.Build.VERSION.SDK_INT;
        } catch (Exception e) {
        }
        return level;
    }

    /**
     * 获取系统版本
     */
    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }
}
