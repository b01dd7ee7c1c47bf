/*
 * Formats a millisecond count as minutes and seconds, and adds hours only when there is at least
 * one.
 */
package com.talralio.utils;

import java.util.Locale;

/**
 * 时间格式化
 */
public class DateTimeUtils {
    /**
     * @param ms 毫秒
     * @return "mm:ss"，满一小时为 "h:mm:ss"
     */
    public static String stringForTime(int ms) {
        // Negative input counts as zero and leftover milliseconds are dropped, so 3725000 ms gives
        // 1:02:05 and 65999 ms gives 01:05.
        int totalSeconds = Math.max(0, ms) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
