// Stand-in for mabeijianxi.camera.VCamera (small-video-record, FFmpeg native): holds the cache folder and the context.
package mabeijianxi.camera;

import android.content.Context;

public class VCamera {
    private static String videoCachePath;
    private static boolean debugMode;
    private static Context context;

    private VCamera() {
    }

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    public static String getVideoCachePath() {
        return videoCachePath;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void initialize(Context ctx) {
        // Only keeps the context; the library's version also starts its native FFmpeg code.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    static Context getContext() {
        return context;
    }
}
