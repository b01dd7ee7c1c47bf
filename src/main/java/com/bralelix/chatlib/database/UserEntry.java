package com.bralelix.chatlib.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanevik.appshelf.components.AppHook;

/**
 * A user who logged in to the chat on this device (user name and app key), kept in the chat
 * preferences.
 */
public class UserEntry {
    private static final String PREFS = "JChat_users";
    public final String username;
    public final String appKey;

    public UserEntry(String username, String appKey) {
        this.username = username;
        this.appKey = appKey;
    }

    private static SharedPreferences prefs() {
        return AppHook.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void save() {
        prefs().edit().putString(username, appKey).apply();
    }

    /** The saved entry of that user, or null. */
    public static UserEntry getUser(String username, String appKey) {
        String saved = prefs().getString(username, null);
        return saved != null && saved.equals(appKey) ? new UserEntry(username, appKey) : null;
    }
}
