// Stand-in for the RD SDK's com.rd.downfile.utils.DownLoadUtils: downloads one URL to a file over
// HTTP, reporting progress (0..100) and the end on the main thread.
package com.rd.downfile.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadUtils {
    /** errorStatus for a network failure; an HTTP error gives its status code. */
    public static final int ERROR_NETWORK = -1;
    private final long id;
    private final String url;
    private final String localPath;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancel;

    public DownLoadUtils(Context context, long id, String url, String localPath) {
        this.id = id;
        this.url = url;
        this.localPath = localPath;
    }

    public void setCancel() {
        cancel = true;
    }

    public void DownFile(final IDownListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(listener);
            }
        }, "DownLoadUtils").start();
    }

    private void download(final IDownListener listener) {
        File dst = new File(localPath);
        File tmp = new File(localPath + ".tmp");
        HttpURLConnection conn = null;
        int status = ERROR_NETWORK;
        try {
            if (dst.getParentFile() != null) {
                dst.getParentFile().mkdirs();
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            status = conn.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status);
            }
            long total = conn.getContentLength();
            long done = 0;
            int last = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[32 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (cancel) {
                        break;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    final int p = total > 0 ? (int) (done * 100 / total) : 0;
                    if (p != last) {
                        last = p;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(id, p);
                            }
                        });
                    }
                }
            }
            if (cancel) {
                tmp.delete();
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.Canceled(id);
                    }
                });
                return;
            }
            dst.delete();
            if (!tmp.renameTo(dst)) {
                throw new IOException("rename failed");
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.Finished(id, localPath);
                }
            });
        } catch (Exception e) {
            tmp.delete();
            final int err = status / 100 == 2 ? ERROR_NETWORK : status;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed(id, err);
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
