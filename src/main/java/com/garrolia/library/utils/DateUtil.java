package com.garrolia.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Server times come as "yyyy-MM-ddTHH:mm:ss[.fraction][zone]" (or with a space or
 * '/'); fraction and zone are dropped and the time is read as local time.
 */
public class DateUtil {
    /** yyyy-MM-dd */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String[] PATTERNS = {FULL, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Parses a server or display time; null when it cannot be read. */
    public static Date DateString2formatDate(String time) {
        if (time == null) {
            return null;
        }
        String t = time.trim().replace('T', ' ').replace('/', '-');
        int dot = t.indexOf('.', 10);
        if (dot > 0) {
            t = t.substring(0, dot);
        }
        if (t.length() > 19) {
            t = t.substring(0, 19);
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            sdf.setLenient(false);
            try {
                return sdf.parse(t);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** A server time as yyyy-MM-dd HH:mm:ss; the input itself when it cannot be read. */
    public static String DateString2formatString(String time) {
        Date date = DateString2formatDate(time);
        return date == null ? time : format(FULL, date);
    }

    /** The date as yyyy-MM-dd HH:mm:ss. */
    public static String string2formatDatesString(Date date) {
        return date == null ? "" : format(FULL, date);
    }

    /**
     * How long ago the time was: 刚刚, N分钟前, N小时前, 昨天 HH:mm, otherwise yyyy-MM-dd.
     */
    public static String formationDate(String time) {
        Date date = DateString2formatDate(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 0) {
            return format("yyyy-MM-dd", date);
        }
        long minutes = diff / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (isSameDay(date, 0)) {
            return (minutes / 60) + "小时前";
        }
        if (isSameDay(date, -1)) {
            return "昨天 " + format("HH:mm", date);
        }
        return format("yyyy-MM-dd", date);
    }

    private static boolean isSameDay(Date date, int offsetDays) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, offsetDays);
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        return day.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /** Whether yyyy-MM-dd (or a longer time) is today. */
    public static boolean isToday(String date) {
        Date d = DateString2formatDate(date);
        return d != null && isSameDay(d, 0);
    }

    /** A birthday or time as yyyy-MM-dd; "" for null. */
    public static String getStrBirthday(String time) {
        Date date = DateString2formatDate(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return format("yyyy-MM-dd", date);
    }

    /** Now as yyyy-MM-dd HH:mm. */
    public static String getDateTime() {
        return format("yyyy-MM-dd HH:mm", new Date());
    }

    /** The current month as yyyy-MM. */
    public static String getCurrentTimeForMorth() {
        return format("yyyy-MM", new Date());
    }

    /** The current hour as yyyy-MM-dd HH. */
    public static String getCurrentTimeFormatHour() {
        return format("yyyy-MM-dd HH", new Date());
    }
}
