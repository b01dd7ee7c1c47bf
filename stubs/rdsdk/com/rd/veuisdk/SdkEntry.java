// Stand-in for the RD VEUI SDK's com.rd.veuisdk.SdkEntry (entry to the SDK's features). Video
// compression is an engine export: it needs the initialised, licensed engine (RdVECore); without
// it the callback gets onCompressError.
package com.rd.veuisdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.rd.auth.RdAuth;
import com.rd.lib.utils.StandInMedia;
import com.rd.vecore.RdVECore;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.models.VideoConfig;
import com.rd.veuisdk.callback.ICompressVideoCallback;
import com.rd.veuisdk.manager.CompressConfiguration;

import java.io.File;

public class SdkEntry {
    private static final SdkService SERVICE = new SdkService();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean sCancel;

    public static SdkService getSdkService() {
        return SERVICE;
    }

    public static void onCompressVideo(Context context, final String path, final ICompressVideoCallback callback) {
        sCancel = false;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!RdVECore.isInitialized()) {
                    callback.onCompressError("RdVECore not initialized");
                    return;
                }
                VideoConfig src = new VideoConfig();
                float duration = VirtualVideo.getMediaInfo(path, src);
                if (TextUtils.isEmpty(path) || duration <= 0) {
                    callback.onCompressError("Invalid video: " + path);
                    return;
                }
                callback.onCompressStart();
                // Compressing is an export: the engine's licence check (as VirtualVideo.export) decides first.
                RdAuth.checkExport();
                if (!RdAuth.exportEnable()) {
                    callback.onCompressError(RdAuth.exportFailedMsg());
                    return;
                }
                if (sCancel) {
                    callback.onCompressError("Canceled");
                    return;
                }
                CompressConfiguration c = SERVICE.getCompressConfig();
                File dir = new File(c != null && c.savePath != null ? c.savePath : new File(path).getParent());
                dir.mkdirs();
                String out = new File(dir, "compress_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
                int w = c != null && c.videoWidth > 0 ? c.videoWidth : src.getVideoWidth();
                int h = c != null && c.videoHeight > 0 ? c.videoHeight : src.getVideoHeight();
                // This stub does not compress the source video, which the SDK's call does. It
                // reports progress as 100 of 100 at once, then writes a StandInMedia file with the
                // source's duration and the configured or source width and height.
                callback.onProgress(100, 100);
                if (new StandInMedia(duration, w, h, true).write(out)) {
                    callback.onCompressComplete(out);
                } else {
                    callback.onCompressError("Write failed: " + out);
                }
            }
        });
    }

    public static void cancelCompressVideo() {
        sCancel = true;
    }

    /** Plays a video with the system player. */
    public static void playVideo(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path)), "video/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
