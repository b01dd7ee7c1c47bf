// Stand-in for the RD SDK's com.rd.vecore.RdVECore (initialises the video engine). The engine's
// native libraries are not part of this build: initialize() keeps the settings and runs the
// licence check (RdAuth), and isInitialized() answers true only when the native editor is loaded.
package com.rd.vecore;

import android.content.Context;

import com.rd.auth.RdAuth;
import com.rd.vecore.models.clip.VideoTemplate;
import com.rd.xpk.editor.modal.M;
import com.rd.xpk.editor.utils.EditorLibrary;

import java.util.ArrayList;
import java.util.List;

public class RdVECore {
    private static boolean initialized;
    private static boolean forceSWDecoder;
    private static String rootPath;

    public static void initialize(Context context, String rootPath, String appKey, String appSecret, boolean debuggable) {
        RdVECore.rootPath = rootPath;
        EditorLibrary.loadLibrary();
        if (EditorLibrary.isLibraryLoaded()) {
            RdAuth.init(context, appKey, appSecret);
            initialized = true;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getRootPath() {
        return rootPath;
    }

    public static boolean isForceSWDecoder() {
        return forceSWDecoder;
    }

    public static void setForceSWDecoder(boolean force) {
        forceSWDecoder = force;
    }

    /** No MV templates are installed here. */
    public static VideoTemplate getCurrentMV(int mvId) {
        return null;
    }

    public static List<M> getMVObjects(VideoTemplate template, boolean musicRemoved) {
        return template == null ? new ArrayList<M>() : template.getMObjects(true, musicRemoved);
    }
}
