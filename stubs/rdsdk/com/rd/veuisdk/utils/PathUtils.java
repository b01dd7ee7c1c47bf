// Stand-in for the RD VEUI SDK's com.rd.veuisdk.utils.PathUtils (where the SDK keeps its files).
package com.rd.veuisdk.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PathUtils {
    private static String dir(File parent, String name) {
        File f = new File(parent, name);
        f.mkdirs();
        return f.getAbsolutePath();
    }

    private static String root() {
        return dir(Environment.getExternalStorageDirectory(), "rdve");
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /** Downloaded files (templates, co-shoot videos). */
    public static String getM_extPath() {
        return dir(new File(root()), "ext");
    }

    /** Downloaded AE templates. */
    public static String getRdAEPath() {
        return dir(new File(root()), "ae");
    }

    private static String dcim() {
        return dir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    }

    /** A new video file in the gallery folder. */
    public static String getDstFilePath(String dir) {
        return new File(dir != null ? dir : dcim(), "VID_" + stamp() + ".mp4").getAbsolutePath();
    }

    /** A new picture file in the gallery folder. */
    public static String getImageFileNameForDCIM() {
        return new File(dcim(), "IMG_" + stamp() + ".jpg").getAbsolutePath();
    }
}
