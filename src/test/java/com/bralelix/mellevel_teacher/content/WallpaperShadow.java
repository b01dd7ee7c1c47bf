package com.bralelix.mellevel_teacher.content;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18's own WallpaperManager shadow names an SDK 36 class and cannot load on SDK 35;
 * the comments popup only asks the wallpaper's desired height.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    @Implementation
    protected int getDesiredMinimumHeight() {
        return 1920;
    }
}
