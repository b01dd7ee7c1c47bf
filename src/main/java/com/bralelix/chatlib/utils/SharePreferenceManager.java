/*
 * Holds one lazily opened preferences file for the chat module and keeps the cached user name and
 * avatar path in it. init may be called early with a chosen file name; otherwise the first access
 * opens "JChat_configs" through the application, so reads before init still work.
 */
package com.bralelix.chatlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanevik.appshelf.components.AppHook;

/**
 * Preferences of the chat module: the user name and avatar path cached at logout.
 */
public class SharePreferenceManager {
    private static final String KEY_CACHED_USERNAME = "jchat_cached_username";
    private static final String KEY_CACHED_AVATAR_PATH = "jchat_cached_avatar_path";
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        if (sp == null) {
            init(AppHook.getApp(), "JChat_configs");
        }
        return sp;
    }

    public static void setCachedUsername(String username) {
        sp().edit().putString(KEY_CACHED_USERNAME, username).apply();
    }

    public static String getCachedUsername() {
        // Null when no user name has been cached.
        return sp().getString(KEY_CACHED_USERNAME, null);
    }

    public static void setCachedAvatarPath(String path) {
        sp().edit().putString(KEY_CACHED_AVATAR_PATH, path).apply();
    }

    public static String getCachedAvatarPath() {
        return sp().getString(KEY_CACHED_AVATAR_PATH, null);
    }
}
