/*
 * Answers account-state questions from the user id and mobile number that SharedPreferencesUtil
 * has stored. All three methods apply the same test: they return true when either value is empty,
 * and false only when both are present.
 */
package com.garrolia.library.utils;

import android.content.Context;

import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

public class VerificationUtils {
    public static boolean isLogin(Context context) {
        String uid = SharedPreferencesUtil.getId(context);
        String mobile = SharedPreferencesUtil.getMobile(context);
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mobile)
                ) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Same test as the Context overload, read through the application context from AppHook.
     */
    public static boolean isLogin() {
        String uid = SharedPreferencesUtil.getId(AppHook.getApp());
        String mobile = SharedPreferencesUtil.getMobile(AppHook.getApp());
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mobile)
                ) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Same check as isLogin, so it returns true exactly when the stored id or mobile is missing.
     */
    public static boolean isFirst(Context context) {
        String uid = SharedPreferencesUtil.getId(context);
        String mobile = SharedPreferencesUtil.getMobile(context);
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mobile)
                ) {
            return true;
        } else {
            return false;
        }
    }
}
