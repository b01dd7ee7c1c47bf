// Stand-in for mabeijianxi.camera.util.Log (small-video-record): writes to the Android log.
package mabeijianxi.camera.util;

public class Log {
    private Log() {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
