/*
 * Stores session and device values in three private SharedPreferences files: "UserInfoModle" for
 * tokens, expiry and school and class details, "System" for the uuid, ids, mobile and IM login
 * flag, and "Branch" for the branch name. Each setter writes one key with commit, which blocks
 * until the write reaches disk. Each getter returns a fixed default when its key is absent.
 * Methods without a Context use the application from AppHook, while the others use the Context
 * passed in, which opens the same files by name. clearInfo unbinds push and blanks the profile
 * fields at logout.
 */
package com.bralelix.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.quanevik.appshelf.components.AppHook;

public class SPUtilsCommon {
    public static void setToken(String id) {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        sp.edit().putString("token", id).commit();
    }

    public static String getToken() {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        // An empty string means no token has been stored.
        return sp.getString("token", "");
    }


    public static void setRefreshToken(String refreshtoken) {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        sp.edit().putString("refreshtoken", refreshtoken).commit();
    }

    public static String getRefreshToken() {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        return sp.getString("refreshtoken", "");
    }


    public static void setUUID(String uuid) {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("System", Activity.MODE_PRIVATE);
        sp.edit().putString("uuid", uuid).commit();
    }

    public static String getUUID() {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("System", Activity.MODE_PRIVATE);
        // Empty until setUUID has stored a value.
        String uuid = sp.getString("uuid", "");
        return uuid;
    }


    public static void setAccessTokenExpires(int token) {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        sp.edit().putInt("accessTokenExpires", token).commit();
    }

    public static int getAccessTokenExpires() {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        // 0 when no expiry has been stored.
        return sp.getInt("accessTokenExpires", 0);
    }


    public static String getBranch() {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("Branch", Activity.MODE_PRIVATE);
        // Falls back to "master" until setBranch stores a name.
        return sp.getString("Branch", "master");
    }

    public static void setBranch(String branch) {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("Branch", Activity.MODE_PRIVATE);
        sp.edit().putString("Branch", branch).commit();
    }


    public static void setImLogin(Context context, boolean id) {
        SharedPreferences sp = context.getSharedPreferences("System", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("imlogin", id).commit();
    }

    public static boolean getImLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Activity.MODE_PRIVATE);
        // false until setImLogin(true) has been written.
        return sp.getBoolean("imlogin", false);
    }

    public static void clearInfo() {
        // The alias is removed through the current activity with sequence 0 before push is stopped
        // for the whole app.
        JPushInterface.deleteAlias(AppHook.get().currentActivity(), 0);
        JPushInterface.stopPush(AppHook.getApp());
        // Fields are overwritten with empty strings rather than removed, so readers get "" instead
        // of any getter default; tokens, expiry, uuid, branch and the IM flag are not touched
        // here.
        setId(AppHook.getApp(), "");
        setNId(AppHook.getApp(), "");
        setMobile(AppHook.getApp(), "");
        setSchoolId(AppHook.getApp(), "");
        setSchoolIdn(AppHook.getApp(), "");
        setSchoolName(AppHook.getApp(), "");
        setNickname(AppHook.getApp(), "");
        setUserNickName(AppHook.getApp(), "");
        setSchoolPermission(AppHook.getApp(), "");
        setClassId(AppHook.getApp(), "");
        setClassIdn(AppHook.getApp(), "");
        setClassName(AppHook.getApp(), "");
        setGrant(AppHook.getApp(), "");
    }


    public static void setClassName(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        sp.edit().putString("class_name", id).commit();
    }

    public static void setClassId(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        sp.edit().putString("class_id", id).commit();
    }

    public static void setClassIdn(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        sp.edit().putString("class_idn", id).commit();
    }

    public static void setId(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences("System", Activity.MODE_PRIVATE);
        // Stored under "newid" in the System file, while setNId uses "nid".
        sp.edit().putString("newid", id).commit();
    }

    public static void setNId(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences("System", Activity.MODE_PRIVATE);
        sp.edit().putString("nid", id).commit();
    }


    public static void setMobile(Context context, String mobile) {
        SharedPreferences sp = context.getSharedPreferences("System", Activity.MODE_PRIVATE);
        sp.edit().putString("mobile", mobile).commit();
    }


    public static void setSchoolId(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        sp.edit().putString("school_id", id).commit();
    }

    public static void setSchoolIdn(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        sp.edit().putString("school_idn", id).commit();
    }

    public static void setSchoolName(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        sp.edit().putString("school_name", name).commit();
    }


    public static void setNickname(Context context, String nickname) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        sp.edit().putString("nickname", nickname).commit();
    }

    public static void setUserNickName(Context context, String nickname) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        sp.edit().putString("usernickname", nickname).commit();
    }

    public static void setSchoolPermission(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        sp.edit().putString("school_permission", name).commit();
    }

    public static void setGrant(Context context, String mobile) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Activity.MODE_PRIVATE);
        // Kept under "grant" in the same file as the school and class data.
        sp.edit().putString("grant", mobile).commit();
    }

}
