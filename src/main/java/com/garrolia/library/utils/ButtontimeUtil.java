package com.garrolia.library.utils;

/**
 * Guards buttons against double clicks.
 */
public class ButtontimeUtil {
    private static final long INTERVAL = 800;
    private static long lastClickTime;

    /** True when called again within 800 ms of the last accepted click. */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
