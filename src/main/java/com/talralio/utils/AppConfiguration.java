/*
 * Reads and writes three user settings in one private preferences file through static methods.
 * init must run first, with any context, because it keeps the application context's preferences;
 * until then every other method throws IllegalStateException.
 */
package com.talralio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 短视频的用户设置：上次所在界面、前后摄像头、美颜，保存在SharedPreferences中。
 */
public class AppConfiguration {
    private static final String PREFS = "talralio_configuration";
    private static final String KEY_LAST_PAGE_RECORDER = "last_page_recorder";
    private static final String KEY_LAST_FRONT = "last_is_front";
    private static final String KEY_BEAUTY = "enable_beauty";
    /**
     * Null until init runs, which prefs() checks on every call.
     */
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (sPreferences == null) {
            throw new IllegalStateException("AppConfiguration not initialized");
        }
        return sPreferences;
    }

    /**
     * @param recorder true：最后停留在录制界面；false：编辑界面
     */
    public static void onSaveLastPage(boolean recorder) {
        // apply() updates the value in memory at once and writes it to disk in the background.
        prefs().edit().putBoolean(KEY_LAST_PAGE_RECORDER, recorder).apply();
    }

    public static boolean lastIsRecorder() {
        // Defaults to the recorder page when nothing has been saved yet.
        return prefs().getBoolean(KEY_LAST_PAGE_RECORDER, true);
    }

    /** 上次是否使用前置摄像头（默认后置） */
    public static boolean lastisFront() {
        return prefs().getBoolean(KEY_LAST_FRONT, false);
    }

    public static void lastisFront(boolean front) {
        prefs().edit().putBoolean(KEY_LAST_FRONT, front).apply();
    }

    /** 是否开启美颜（默认开启） */
    public static boolean enableBeauty() {
        return prefs().getBoolean(KEY_BEAUTY, true);
    }

    public static void enableBeauty(boolean enable) {
        prefs().edit().putBoolean(KEY_BEAUTY, enable).apply();
    }
}
