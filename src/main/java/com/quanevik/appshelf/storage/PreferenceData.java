/*
 * Lazily creates one process-wide wrapper over a private SharedPreferences file, then stores and
 * reads boolean values through it. The first getInstance call needs AppHook.getApp() to return a
 * usable context, because the constructor asks it for the preferences.
 */
package com.quanevik.appshelf.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanevik.appshelf.components.AppHook;

/**
 * Key-value settings kept in the application's shared preferences.
 */
public class PreferenceData {
    private static final String NAME = "appshelf_preference_data";
    /**
     * This field is volatile so that the double-checked locking in getInstance hands other threads
     * a fully built instance.
     */
    private static volatile PreferenceData instance;
    private final SharedPreferences preferences;

    private PreferenceData(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceData getInstance() {
        if (instance == null) {
            synchronized (PreferenceData.class) {
                if (instance == null) {
                    instance = new PreferenceData(AppHook.getApp());
                }
            }
        }
        return instance;
    }

    public void save(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following take
        // sees the value even before the write ends.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean take(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
