// Stand-in for mabeijianxi.camera.util.DeviceUtils (small-video-record): device checks.
package mabeijianxi.camera.util;

import android.os.Build;

import java.util.Locale;

public class DeviceUtils {
    private DeviceUtils() {
    }

    /** True on ZTE phones (their storage path differs). */
    public static boolean isZte() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        String model = Build.MODEL == null ? "" : Build.MODEL.toLowerCase(Locale.US);
        return maker.contains("zte") || model.contains("zte");
    }
}
