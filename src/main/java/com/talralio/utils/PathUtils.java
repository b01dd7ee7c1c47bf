/*
 * Builds absolute paths for working files under one root folder, which has temp and video
 * subfolders. initialize sets the root and falls back to the app's external files folder; before
 * it runs, a folder named talralio on external storage is used. Each path getter creates the
 * folders it needs and names new files with a timestamp down to the millisecond.
 */
package com.talralio.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 短视频的文件路径：工作目录下的 temp（录制片段、临时文件）和 video（导出视频）。
 */
public class PathUtils {
    private static File sRootPath;

    /**
     * @param rootPath 工作目录
     */
    public static void initialize(Context context, File rootPath) {
        // getExternalFilesDir can return null when storage is unavailable, and in that case root()
        // uses its own fallback.
        sRootPath = rootPath != null ? rootPath : context.getExternalFilesDir(null);
        new File(getTempPath()).mkdirs();
        new File(getVideoPath()).mkdirs();
    }

    private static File root() {
        return sRootPath != null ? sRootPath : new File(Environment.getExternalStorageDirectory(), "talralio");
    }

    private static String dir(String name) {
        File f = new File(root(), name);
        // The folder is created on every call, so callers get an existing folder whenever creation
        // succeeds.
        f.mkdirs();
        return f.getAbsolutePath();
    }

    public static String getTempPath() {
        return dir("temp");
    }

    public static String getVideoPath() {
        return dir("video");
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /** temp下的新文件：prefix_时间.extension */
    public static String getTempFileNameForSdcard(String prefix, String extension) {
        return new File(getTempPath(), prefix + "_" + stamp() + "." + extension).getAbsolutePath();
    }

    /**
     * @param toGallery true：保存到相册（DCIM/Camera）；false：工作目录video下
     */
    public static String getMp4FileNameForSdcard(boolean toGallery) {
        File dir = toGallery ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
                : new File(getVideoPath());
        dir.mkdirs();
        return new File(dir, "VID_" + stamp() + ".mp4").getAbsolutePath();
    }

    /** 录制片段的视频文件 */
    public static String getRecordMp4FileName(String basePath) {
        // A null base path puts the recording in temp.
        File dir = new File(basePath == null ? getTempPath() : basePath);
        dir.mkdirs();
        return new File(dir, "rec_" + stamp() + ".mp4").getAbsolutePath();
    }

    /** 录制片段的音频文件 */
    public static String getRecordM4aFileName(String basePath) {
        File dir = new File(basePath == null ? getTempPath() : basePath);
        dir.mkdirs();
        return new File(dir, "rec_" + stamp() + ".m4a").getAbsolutePath();
    }

    /** 删除temp下以prefix开头的文件 */
    public static void cleanTempFilesByPrefix(String prefix) {
        // listFiles returns null when the folder cannot be read. Only plain files directly inside
        // temp are matched, and subfolders are left alone.
        File[] files = new File(getTempPath()).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.getName().startsWith(prefix)) {
                    f.delete();
                }
            }
        }
    }
}
