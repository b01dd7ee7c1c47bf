// Stand-in for the RD recorder's com.rd.recorder.utils.RecorderUtils (file names, licence token).
package com.rd.recorder.utils;

import android.os.Environment;

import java.io.File;

public class RecorderUtils {
    private static String sLicense;

    /** Keeps the token; nothing here checks it. */
    public static void setLicense(String token) {
        sLicense = token;
    }

    public static String createFileName(String extension) {
        File dir = new File(Environment.getExternalStorageDirectory(), "rdrecorder");
        dir.mkdirs();
        return new File(dir, "rec_" + System.currentTimeMillis() + "." + extension).getAbsolutePath();
    }
}
