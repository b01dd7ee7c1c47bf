// Stand-in for the RD SDK's com.rd.lib.utils.FileUtils (file copy and delete helpers).
package com.rd.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Static file helpers. The existence check also opens asset paths, and the delete removes children
 * before their folder. The copy uses a 64 KB buffer, reports percent progress and lets the
 * listener cancel mid-copy. It reports 100 only on completion, and the async form runs it on the
 * shared pool.
 */
public class FileUtils {
    /** Copy progress; returning true from onProgress stops the copy. */
    public interface IExport2 {
        boolean onProgress(int pos, int total);

        void onError();
    }

    public static boolean isExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Paths may name assets ("asset://..." or "file:///android_asset/...") as well as files. */
    public static boolean isExist(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String asset = path.startsWith("asset://") ? path.substring(8)
                : path.startsWith("file:///android_asset/") ? path.substring(22) : null;
        if (asset != null) {
            try {
                context.getAssets().open(asset).close();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return isExist(path);
    }

    public static void deleteAll(String path) {
        if (!TextUtils.isEmpty(path)) {
            deleteAll(new File(path));
        }
    }

    public static void deleteAll(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File f : children) {
                deleteAll(f);
            }
        }
        file.delete();
    }

    /** @return true when the whole file was copied */
    public static boolean syncCopyFile(File src, File dst, IExport2 listener) {
        long total = src.length();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[64 * 1024];
            long pos = 0;
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                pos += n;
                if (listener != null && pos < total
                        && listener.onProgress((int) (pos * 100 / Math.max(total, 1)), 100)) {
                    return false;
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError();
            }
            return false;
        }
        if (listener != null) {
            listener.onProgress(100, 100);
        }
        return true;
    }

    public static void AsyncCopyFile(final File src, final File dst, final IExport2 listener) {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                syncCopyFile(src, dst, listener);
            }
        });
    }
}
