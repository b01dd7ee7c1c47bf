/*
 * Helpers for file-extension parsing, dp-to-px rounding, a buffered file copy and a status-bar
 * height taken from the notch helper. The class holds no state, and the one instance only serves
 * the status-bar call.
 */
package com.bralelix.mellevel_teacher.yby.util;

import android.content.Context;

import com.bralelix.mellevel_teacher.utils.NotchScreenUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Device and file helpers.
 */
public class MPhoneUtil {
    private static final MPhoneUtil INSTANCE = new MPhoneUtil();

    public static MPhoneUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The extension without the dot, "mp4" for "a/b.mp4"; "" when the name has none.
     */
    public static String getExtensionName(String filename) {
        if (filename == null) {
            return "";
        }
        int dot = filename.lastIndexOf('.');
        int slash = filename.lastIndexOf('/');
        // A dot before the last slash belongs to a folder, so "a.b/c" gives "". A trailing dot, as
        // in "c.", also gives "".
        return dot > slash && dot < filename.length() - 1 ? filename.substring(dot + 1) : "";
    }

    public static int dp2px(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, which gives 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Copies a file; a failure leaves the target incomplete and is only logged.
     */
    public static void CopySdcardFile(String fromFile, String toFile) {
        // Try-with-resources closes both streams even when copying fails midway. Opening the
        // output stream overwrites any existing target.
        try (InputStream in = new FileInputStream(fromFile); OutputStream out = new FileOutputStream(toFile)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file; the same 8 KB buffer is reused for every chunk.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getStatusBarHeight(Context context) {
        return NotchScreenUtil.getStatusBarHeight(context);
    }
}
