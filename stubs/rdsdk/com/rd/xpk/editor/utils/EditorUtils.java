// Stand-in for the RD SDK's com.rd.xpk.editor.utils.EditorUtils (editor helpers).
package com.rd.xpk.editor.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class EditorUtils {
    private static boolean debuggable;

    public static boolean hasJellyBeanMR2() {
        return Build.VERSION.SDK_INT >= 18;
    }

    public static boolean hasKITKAT() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean hasMarshmallow() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean getDebuggable() {
        return debuggable;
    }

    public static String getFileLogPath() {
        return new File(Environment.getExternalStorageDirectory(), "rdlog").getAbsolutePath();
    }

    /** "package size" key the editor logs with: the app's version name. */
    public static String getFormatPackageSizeInfo(Context context) {
        debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** e.g. "video/mp4", "image/jpeg", "audio/mpeg"; "" when unknown. */
    public static String getMimeType(String path) {
        String p = path.toLowerCase(Locale.US);
        int q = p.indexOf('?');
        if (q > 0) {
            p = p.substring(0, q);
        }
        String ext = p.substring(p.lastIndexOf('.') + 1);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) {
            switch (ext) {
                case "mp4": case "3gp": case "mov": case "mkv": case "ts": case "flv": case "avi": case "webm":
                    return "video/" + ext;
                case "mp3": case "aac": case "m4a": case "wav": case "amr": case "ogg": case "flac":
                    return "audio/" + ext;
                case "jpg": case "jpeg":
                    return "image/jpeg";
                case "png": case "gif": case "bmp": case "webp":
                    return "image/" + ext;
                default:
                    return "";
            }
        }
        return mime;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            int halfW = options.outWidth / 2, halfH = options.outHeight / 2;
            while (halfW / inSampleSize >= reqWidth && halfH / inSampleSize >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
