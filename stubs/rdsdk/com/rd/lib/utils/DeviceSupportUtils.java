// Stand-in for the RD SDK's com.rd.lib.utils.DeviceSupportUtils (device capability table).
package com.rd.lib.utils;

public class DeviceSupportUtils {
    /** No device is on the vendor's list of those needing all-key-frame encoding. */
    public static boolean checkSupportAllKeyFrame() {
        return false;
    }
}
