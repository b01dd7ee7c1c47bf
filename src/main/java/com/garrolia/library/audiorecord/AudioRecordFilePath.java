package com.garrolia.library.audiorecord;

import android.content.Context;

import java.io.File;

/**
 * Files of a recording: the raw PCM file and the WAV file made from it, in the app's cache.
 */
public class AudioRecordFilePath {
    private static final String DIR = "audiorecord";

    private static File dir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, DIR);
        dir.mkdirs();
        return dir;
    }

    public static String getRawFilePath(Context context) {
        return new File(dir(context), "record.raw").getAbsolutePath();
    }

    public static String getWavFilePath(Context context) {
        return new File(dir(context), "record_" + System.currentTimeMillis() + ".wav").getAbsolutePath();
    }

    public static void deleteFile(String path) {
        if (path != null && !path.isEmpty()) {
            new File(path).delete();
        }
    }
}
