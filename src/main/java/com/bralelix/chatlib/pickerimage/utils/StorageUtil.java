package com.bralelix.chatlib.pickerimage.utils;

import android.content.Context;

import com.quanevik.appshelf.components.AppHook;

import java.io.File;

/**
 * Where the chat writes its files: the app's external files folder (internal when there is none)
 * plus the folder of the storage type.
 */
public class StorageUtil {

    /** The path for a new file of that type; its folder is created. */
    public static String getWritePath(String fileName, StorageType type) {
        Context context = AppHook.getApp();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, type.getStoragePath());
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
