/*
 * Turns epoch-millisecond timestamps into display text: relative phrases for gaps under a week,
 * and fixed date patterns otherwise. The four relative suffixes are loaded once, in the static
 * initializer, from the application context that AppHook.getApp() returns. That context must
 * therefore exist before this class is first touched.
 */
package com.garrolia.library.utils;

import android.content.Context;

import com.garrolia.library.R;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Formatter {
    private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

    private static final SimpleDateFormat FORMATTER2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private static final String MOMENT_AGO;
    private static final String MINUTE_AGO;
    private static final String HOUR_AGO;
    private static final String DAY_AGO;

    static {
        Context ctx = AppHook.getApp();
        MOMENT_AGO = ctx.getString(R.string.moment_ago);
        MINUTE_AGO = ctx.getString(R.string.minute_ago);
        HOUR_AGO = ctx.getString(R.string.hour_ago);
        DAY_AGO = ctx.getString(R.string.day_ago);
    }

    private Formatter() {
    }

    /**
     * Subtracts the timestamp from now and picks the largest unit that fits, flooring by integer
     * division. For example, a gap of 150,000 ms is 2 minutes, which gives "2" followed by
     * MINUTE_AGO. A gap of a week or more falls through to DateFormatter.formatDate. A future
     * timestamp gives a negative gap and so the moment-ago text.
     */
    public static String format(long times) {
        long time = System.currentTimeMillis() - times;
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        long week = 7 * day;
        String result;
        if (time < minute) {
            result = MOMENT_AGO;
        } else if (time >= minute && time < hour) {
            time /= minute;
            result = time + MINUTE_AGO;
        } else if (time >= hour && time < day) {
            time /= hour;
            result = time + HOUR_AGO;
        } else if (time >= day && time < week) {
            time /= day;
            result = time + DAY_AGO;
        } else {
            result = DateFormatter.formatDate(times);
        }
        return result;
    }

    public static String formatCount(int count) {
        // Only counts strictly above 10000 collapse to the fixed label; exactly 10000 prints as
        // "10000".
        return count > 10000 ? "1万+" : String.valueOf(count);
    }

    public static String formatDate(long date) {
        return FORMATTER.format(new Date(date));
    }

    public static String formateDate2(long date) {
        return FORMATTER2.format(new Date(date));
    }
}
