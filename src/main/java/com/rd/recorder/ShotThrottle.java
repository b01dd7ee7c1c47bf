/*
 * Throttles camera shots with a process-wide timestamp: checkThrottle compares the time since the
 * last recorded shot with a 30-second interval, tells RecorderManager the outcome, and returns 1
 * when too soon and 0 otherwise.
 */
package com.rd.recorder;

/**
 * 相机拍照节流器
 */
class ShotThrottle {
    private static long lastShot = 0;// 最后拍摄时间
    private static int interval = 30000;

    /**
     * 记录最后拍摄时间
     */
    static void recordShot() {
        lastShot = System.currentTimeMillis();
    }

    static void reset() {
        lastShot = 0;
    }

    static int getInterval() {
        return interval;
    }

    static int checkThrottle() {
        if (System.currentTimeMillis() - lastShot < interval) {
            RecorderManager.getInstance().onShotTooFrequent();
            return 1;
        } else {
            RecorderManager.getInstance().onShotAllowed();
            return 0;
        }
    }
}
