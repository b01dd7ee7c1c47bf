package com.bralelix.mellevel_teacher.utils;

import android.content.Context;
import android.net.TrafficStats;

import java.util.Formatter;
import java.util.Locale;

/**
 * Player helpers: time labels and the download speed since the previous call.
 */
public class Times {
    private final StringBuilder formatBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. For example 65000 gives "01:05".
     */
    public String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Bytes this app received since the last call, per second, as "12kb/s". The first call gives
     * "0kb/s"; without traffic statistics on the device it stays "0kb/s".
     */
    public String getNetSpeed(Context context) {
        long rx = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
        long total = rx == TrafficStats.UNSUPPORTED ? 0 : rx / 1024;
        long now = System.currentTimeMillis();
        long speed = 0;
        if (lastTimeStamp != 0 && now > lastTimeStamp) {
            speed = (total - lastTotalRxBytes) * 1000 / (now - lastTimeStamp);
        }
        lastTimeStamp = now;
        lastTotalRxBytes = total;
        return Math.max(speed, 0) + "kb/s";
    }
}
