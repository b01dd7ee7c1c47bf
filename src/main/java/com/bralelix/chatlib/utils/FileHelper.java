package com.bralelix.chatlib.utils;

import com.quanevik.appshelf.components.AppHook;

import java.io.File;

/**
 * Paths of the chat module's files.
 */
public class FileHelper {

    /**
     * Where the avatar of the given user is kept: files/avatar/&lt;userName&gt;.png.
     */
    public static String getUserAvatarPath(String userName) {
        File dir = new File(AppHook.getApp().getFilesDir(), "avatar");
        return new File(dir, userName + ".png").getAbsolutePath();
    }
}
