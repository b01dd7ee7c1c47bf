// Stand-in for the RD SDK's com.rd.vecore.utils.file.PathUtils (temporary files of the engine).
package com.rd.vecore.utils.file;

import android.os.Environment;

import java.io.File;

public class PathUtils {
    private static File sTempDir;

    public static void setTempDir(File dir) {
        sTempDir = dir;
    }

    public static String getTempFilePath(String name, String extension) {
        File dir = sTempDir != null ? sTempDir : new File(Environment.getExternalStorageDirectory(), "rdve/temp");
        dir.mkdirs();
        return new File(dir, name + "." + extension).getAbsolutePath();
    }
}
