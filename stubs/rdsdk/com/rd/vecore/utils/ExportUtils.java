// Stand-in for the RD SDK's com.rd.vecore.utils.ExportUtils (joins clips / reverses a video with the
// engine). Like every engine export it needs an initialised engine (RdVECore): without it the
// listener gets onExportEnd(WHAT_EDITOR_NO_INITIALIZED). Then the licence check decides, as in
// VirtualVideo.export: refused, the listener gets RESULT_APPVERIFY_ERROR and nothing is written.
// Allowed, the output is written as a StandInMedia of the right length, reported through the listener.
package com.rd.vecore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rd.auth.RdAuth;
import com.rd.lib.utils.StandInMedia;
import com.rd.vecore.RdVECore;
import com.rd.vecore.VirtualVideo;
import com.rd.vecore.listener.ExportListener;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.VideoConfig;

import java.util.Collections;
import java.util.List;

public class ExportUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void fastSave(Context context, List<MediaObject> mediaObjects, String outPath, ExportListener listener) {
        float duration = 0;
        int w = 0, h = 0;
        for (MediaObject m : mediaObjects) {
            duration += m.getDuration();
            if (w == 0) {
                w = m.getWidth();
                h = m.getHeight();
            }
        }
        export(new StandInMedia(duration, w, h, true), outPath, listener);
    }

    public static void fastReverseSave(Context context, String srcPath, String outPath, ExportListener listener) {
        export(read(srcPath), outPath, listener);
    }

    public static void reverseSave(Context context, String srcPath, String outPath, VideoConfig config, ExportListener listener) {
        export(read(srcPath), outPath, listener);
    }

    private static StandInMedia read(String path) {
        VideoConfig c = new VideoConfig();
        float d = VirtualVideo.getMediaInfo(path, c);
        return d > 0 ? new StandInMedia(d, c.getVideoWidth(), c.getVideoHeight(), true) : null;
    }

    private static void export(final StandInMedia media, final String outPath, final ExportListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!RdVECore.isInitialized()) {
                    listener.onExportEnd(VirtualVideo.WHAT_EDITOR_NO_INITIALIZED);
                    return;
                }
                RdAuth.checkExport();
                listener.onExportStart();
                if (!RdAuth.exportEnable()) {
                    listener.onExportEnd(VirtualVideo.RESULT_APPVERIFY_ERROR);
                } else if (media == null) {
                    listener.onExportEnd(VirtualVideo.RESULT_CORE_ERROR_DECODE_VIDEO);
                } else if (!listener.onExporting(100, 100)) {
                    listener.onExportEnd(VirtualVideo.RESULT_EXPORT_CANCEL);
                } else {
                    listener.onExportEnd(media.write(outPath) ? VirtualVideo.RESULT_SUCCESS : VirtualVideo.RESULT_CORE_ERROR_ENCODE_VIDEO);
                }
            }
        });
    }
}
