package com.bralelix.mellevel_teacher.utils;

import com.jakewharton.disklrucache.DiskLruCache;
import com.quanevik.appshelf.components.AppHook;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 广告缓存：the latest advert of each kind (full-screen, dialog, banner) as a JSON string, kept in
 * a DiskLruCache under the app's cache dir so it survives restarts.
 */
public class ADDiskLruHelp {
    private static final String DIR_NAME = "advert";
    private static final long MAX_SIZE = 1024 * 1024;
    private static DiskLruCache diskLruCache;

    private static synchronized DiskLruCache cache() throws IOException {
        if (diskLruCache == null || diskLruCache.isClosed()) {
            File dir = new File(AppHook.getApp().getCacheDir(), DIR_NAME);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            diskLruCache = DiskLruCache.open(dir, 1, 1, MAX_SIZE);
        }
        return diskLruCache;
    }

    /**
     * Replaces the stored value of key; an empty value removes it.
     */
    public void addDiskCache(String key, String value) {
        try {
            DiskLruCache cache = cache();
            if (value == null || value.isEmpty()) {
                cache.remove(diskKey(key));
                return;
            }
            DiskLruCache.Editor editor = cache.edit(diskKey(key));
            if (editor != null) {
                editor.set(0, value);
                editor.commit();
                cache.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when nothing is stored under key.
     */
    public String getDiskCache(String key) {
        try {
            DiskLruCache.Snapshot snapshot = cache().get(diskKey(key));
            if (snapshot != null) {
                String value = snapshot.getString(0);
                snapshot.close();
                return value;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * DiskLruCache keys allow only [a-z0-9_-].
     */
    private static String diskKey(String key) {
        return key.toLowerCase(Locale.US).replaceAll("[^a-z0-9_-]", "_");
    }
}
